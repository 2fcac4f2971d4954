/*
 * Collects a technician's receipt details for a home-repair work order and posts them to the
 * server. On creation the activity requests the order detail, and its data is kept for the
 * submission. Each tappable field then opens a time popup, a choice dialog fed by a base-data or
 * fix-type lookup, or a child activity whose result returns in onActivityResult. The lookup
 * callbacks share two index-aligned lists of display names and codes, and mType records which
 * field a base-data reply is meant for. On commit the inputs are validated, a JSON payload is
 * built from the order detail, the intent extras and the chosen codes, and a successful reply
 * closes this screen and broadcasts an event.
 */
package com.bradarel.konka.workorders.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.google.gson.Gson;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.bean.BaseDataBean;
import com.bradarel.konka.other.utils.AppManager;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.RequestBaseDataUtils;
import com.bradarel.konka.other.utils.StringUtil;
import com.bradarel.konka.other.view.IBaseDataView;
import com.bradarel.konka.other.widget.LiveTimePopupWindow;
import com.bradarel.konka.workorders.bean.CommonBean;
import com.bradarel.konka.workorders.bean.FaultPartBean;
import com.bradarel.konka.workorders.bean.FaultPhenomenonBean;
import com.bradarel.konka.workorders.bean.FaultReasonBean;
import com.bradarel.konka.workorders.bean.FixTypeBean;
import com.bradarel.konka.workorders.bean.FixWorkOederDetailBean;
import com.bradarel.konka.workorders.bean.JobNumberBean;
import com.bradarel.konka.workorders.bean.MzWorkOrderDetailBean;
import com.bradarel.konka.workorders.bean.WlWorkOrderDetailBean;
import com.bradarel.konka.workorders.event.MyEvents;
import com.bradarel.konka.workorders.presenter.FaultPhenomenonPresenter;
import com.bradarel.konka.workorders.presenter.WorkOrdersDetailPresenter;
import com.bradarel.konka.workorders.view.IFaultPhenomenonView;
import com.bradarel.konka.workorders.view.IWorkOrdersDetailView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the intent extras "fixId", "seriesId" and "faultReasonId" as ints and "mzInfo" as a nested
 * Bundle of strings. It serves as the view for both presenters and for the base-data request, so
 * their replies arrive through the set* callbacks below.
 */
public class ReceiptInfoInputActivity extends CpBaseActivty implements IWorkOrdersDetailView, IBaseDataView, IFaultPhenomenonView {
	@BindView(R.id.tv_repair_date)
	TextView mTvRepairDate;
	@BindView(R.id.tv_repair_reason)
	TextView mTvRepairReason;
	@BindView(R.id.tv_repair_result)
	TextView mTvRepairResult;
	@BindView(R.id.tv_repair_finish_date)
	TextView mTvRepairFinishDate;
	@BindView(R.id.tv_repair_style)
	TextView mTvRepairStyle;
	@BindView(R.id.tv_repair_person)
	TextView mTvRepairPerson;
	@BindView(R.id.tv_test_start_date)
	TextView mTvTestStartDate;
	@BindView(R.id.tv_test_end_date)
	TextView mTvTestEndDate;
	@BindView(R.id.tv_material_number)
	TextView mTvMaterialNumber;
	@BindView(R.id.tv_job_number)
	TextView mTvJobNumber;
	@BindView(R.id.tv_commit)
	TextView mTvCommit;
	@BindView(R.id.tv_price)
	TextView mTvPrice;
	@BindView(R.id.rl_repair_reason)
	RelativeLayout mRlRepairReason;
	/**
	 * Display names for the current choice dialog. mList1 holds the matching codes at the same
	 * index, and each lookup reply overwrites both lists.
	 */
	private List<String> mList = new ArrayList<>();
	private List<String> mList1 = new ArrayList<>();
	/**
	 * Set to 1 for repair result and 2 for the not-fixed reason just before the base-data request,
	 * so setBaseData knows which field the chosen name fills.
	 */
	private int mType;
	@BindView(R.id.tv_job_dec)
	TextView mTvJobDec;
	@BindView(R.id.tv_job_price)
	TextView mTvJobPrice;
	@BindView(R.id.ll_job_number)
	LinearLayout mLlJobNumber;
	private WorkOrdersDetailPresenter mWorkOrdersDetailPresenter;
	/**
	 * Fix-type id, as a string, of the chosen repair style. It is sent as fixWayCode.
	 */
	private String mFaultType;
	private FaultPhenomenonPresenter mFaultPhenomenonPresenter;
	/**
	 * Null until setMzWorkOrderDetail runs. updateBackMz refuses to build a payload without it.
	 */
	private MzWorkOrderDetailBean.DataBean mOrderDetailBean;
	/**
	 * Lookup code of the chosen repair result. "FAULT" makes the not-fixed reason visible and
	 * required.
	 */
	private String mResultCode = "";
	/**
	 * Lookup code of the not-fixed reason. It is cleared to "" whenever a non-FAULT result is
	 * picked.
	 */
	private String mReasonCode = "";
	/**
	 * Job picked in JobNumberActivity. While it is null, the payment entry is sent with zeros.
	 */
	private JobNumberBean.DataBean mJobInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_receipt_info_input);
		// Binding has to come before the init calls and before any click, because the @BindView
		// fields stay null until ButterKnife fills them.
		ButterKnife.bind(this);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		initViews();
		initEvents();
		initDatas();
	}

	@Override
	protected void initViews() {
		supportTitleStatus(true);
		title.setTitle("回单信息填写", "");
	}

	@Override
	protected void initEvents() {

	}

	@Override
	protected void initDatas() {
		mFaultPhenomenonPresenter = new FaultPhenomenonPresenter(this);
		mWorkOrdersDetailPresenter = new WorkOrdersDetailPresenter(this);
		// Starts the detail fetch at once. Its reply lands in setMzWorkOrderDetail, and a commit
		// made before that reply only triggers another fetch.
		mWorkOrdersDetailPresenter.getMzOrderDetails();
	}

	private void getBaseData(String type) {
		RequestBaseDataUtils requestBaseDataUtils = new RequestBaseDataUtils();
		// This activity is passed as the listener, so the lookup result comes back in setBaseData,
		// which also dismisses the progress dialog opened by the caller.
		requestBaseDataUtils.gotoRequest(this, type, this);
	}

	@OnClick({R.id.tv_repair_date, R.id.tv_repair_reason, R.id.tv_repair_result, R.id.tv_repair_finish_date,
			R.id.tv_repair_style, R.id.tv_repair_person, R.id.tv_test_start_date, R.id.tv_test_end_date,
			R.id.tv_material_number, R.id.tv_job_number, R.id.tv_commit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_repair_date:
				LiveTimePopupWindow liveTimePopupWindow1 = new LiveTimePopupWindow(this, mTvRepairDate);
				liveTimePopupWindow1.setOnSelectLiveTIme(new LiveTimePopupWindow.onSelectLiveTIme() {
					@Override
					public void selectLive(String str) {
						mTvRepairDate.setText(str);
					}
				});
				break;
			case R.id.tv_repair_reason:
				// mType is assigned before the request is sent, so the reply callback reads the
				// right target field.
				showDialog(this);
				mType = 2;
				getBaseData("MZ_FIX_CANNOT_TYPE");
				break;
			case R.id.tv_repair_result:
				showDialog(this);
				mType = 1;
				getBaseData("MZ_FIX_RESULT_TYPE");
				break;
			case R.id.tv_repair_finish_date:
				LiveTimePopupWindow liveTimePopupWindow2 = new LiveTimePopupWindow(this, mTvRepairFinishDate);
				liveTimePopupWindow2.setOnSelectLiveTIme(new LiveTimePopupWindow.onSelectLiveTIme() {
					@Override
					public void selectLive(String str) {
						mTvRepairFinishDate.setText(str);
					}
				});
				break;
			case R.id.tv_repair_style:
				// Requests the fix types for this order's series and fault reason. The list
				// arrives in setFixTypeInfo, which opens the choice dialog or shows a no-data
				// toast.
				mFaultPhenomenonPresenter.getFixTypeData(getIntent().getExtras().getInt("seriesId") + "", getIntent()
						.getExtras().getInt("faultReasonId") + "");
				break;
			case R.id.tv_repair_person:
				// Offers a single fixed choice. Only mList is rebuilt, so mList1 keeps the codes
				// from the previous lookup, which this dialog never reads.
				mList.clear();
				mList.add("本人");
				DialogUtils.showReasonDialog(this, mList, new DialogUtils.onReasonListener() {
					@Override
					public void onReason(String name) {
						mTvRepairPerson.setText(name);
					}
				});

				break;
			case R.id.tv_test_start_date:
				LiveTimePopupWindow liveTimePopupWindow3 = new LiveTimePopupWindow(this, mTvTestStartDate);
				liveTimePopupWindow3.setOnSelectLiveTIme(new LiveTimePopupWindow.onSelectLiveTIme() {
					@Override
					public void selectLive(String str) {
						mTvTestStartDate.setText(str);
					}
				});
				break;
			case R.id.tv_test_end_date:
				LiveTimePopupWindow liveTimePopupWindow4 = new LiveTimePopupWindow(this, mTvTestEndDate);
				liveTimePopupWindow4.setOnSelectLiveTIme(new LiveTimePopupWindow.onSelectLiveTIme() {
					@Override
					public void selectLive(String str) {
						mTvTestEndDate.setText(str);
					}
				});
				break;
			case R.id.tv_material_number:
				Intent intent = new Intent(this, MaterialNumberActivity.class);
				// Request code 1 is matched in onActivityResult and fills the material position
				// field.
				startActivityForResult(intent, 1);
				break;
			case R.id.tv_job_number:
				Bundle bundle = new Bundle();
				bundle.putInt("fixId", getIntent().getExtras().getInt("fixId"));
				bundle.putInt("type", 2);
				// Request code 2 is matched in onActivityResult, which stores the returned job.
				// The child receives this order's fixId and the type value 2.
				this.openActivityForResult(JobNumberActivity.class, 2, bundle);
				break;
			case R.id.tv_commit:
				// Checks run in the order of the form, and only the first empty field produces a
				// toast. updateBackMz is reached only when every required field has text.
				if (mTvRepairDate.getText().toString().isEmpty()) {
					toast("请选择确认日期");
				} else if (mTvRepairResult.getText().toString().isEmpty()) {
					toast("请选择维修结果");
				} else if ("FAULT".equals(mResultCode)) {
					if (mTvRepairReason.getText().toString().isEmpty()) {
						toast("请选择上门维修好原因");
					} else if (mTvRepairFinishDate.getText().toString().isEmpty()) {
						toast("请选择完工日期");
					} else if (mTvRepairStyle.getText().toString().isEmpty()) {
						toast("请选择维修方式");
					} else if (mTvTestStartDate.getText().toString().isEmpty()) {
						toast("请选择实验开始日期");
					} else if (mTvTestEndDate.getText().toString().isEmpty()) {
						toast("请选择实验结束日期");
					} else if (mTvMaterialNumber.getText().toString().isEmpty()) {
						toast("请选择物料位号");
					} else if (mTvJobNumber.getText().toString().isEmpty()) {
						toast("请选择作业编号");
					} else {
						updateBackMz();
					}
				} else {
					if (mTvRepairFinishDate.getText().toString().isEmpty()) {
						toast("请选择完工日期");
					} else if (mTvRepairStyle.getText().toString().isEmpty()) {
						toast("请选择维修方式");
					} else if (mTvTestStartDate.getText().toString().isEmpty()) {
						toast("请选择实验开始日期");
					} else if (mTvTestEndDate.getText().toString().isEmpty()) {
						toast("请选择实验结束日期");
					} else if (mTvMaterialNumber.getText().toString().isEmpty()) {
						toast("请选择物料位号");
					} else if (mTvJobNumber.getText().toString().isEmpty()) {
						toast("请选择作业编号");
					} else {
						updateBackMz();
					}
				}
				break;
		}
	}

	private void updateBackMz() {
		// When the order detail has not arrived yet, the fetch is repeated and nothing is sent, so
		// the user has to tap commit again.
		if (mOrderDetailBean == null) {
			mWorkOrdersDetailPresenter.getMzOrderDetails();
			return;
		}
		JSONObject jsonObject = new JSONObject();
		try {
			JSONObject jsonObject1 = new JSONObject();
			// The order id is sent as a decimal string, for example fixId 42 gives "42".
			jsonObject1.put("mzId", getIntent().getExtras().getInt("fixId") + "");

			jsonObject1.put("aclId", AppState.getInstance().getLoginInfo().data.aclId);
			jsonObject1.put("lastUpdatedDateString", mOrderDetailBean.getLastUpdatedDateString());

			jsonObject1.put("trafficTransportFee", 1 + "");
			jsonObject1.put("fixFee", 1 + "");
			jsonObject1.put("customerTotalFee", 1 + "");
			jsonObject1.put("faultPartId", mOrderDetailBean.getFaultPartId());
			jsonObject1.put("faultPartCode", mOrderDetailBean.getFaultPartCode());
			jsonObject1.put("faultReasonId", mOrderDetailBean.getFaultReasonId());
			jsonObject1.put("faultReasonCode", mOrderDetailBean.getFaultReasonCode());
			Bundle mzInfo = getIntent().getExtras().getBundle("mzInfo");
			// Copies every non-empty string from the mzInfo bundle. A key with the same name as a
			// field put above replaces it, and the code fields put below win over mzInfo.
			for (String key : mzInfo.keySet()) {
				if (!mzInfo.getString(key).isEmpty()) {
					jsonObject1.put(key, mzInfo.getString(key));
				}
			}

			jsonObject1.put("fixWayCode", mFaultType);
			jsonObject1.put("fixResultCode", mResultCode);
			// When the result is not FAULT this value is "", because picking such a result clears
			// it.
			jsonObject1.put("canNotFixCode", mReasonCode);

			// Each displayed time string is converted by StringUtil.getNewTime before it is sent.
			jsonObject1.put("fixFinishedDate", StringUtil.getNewTime(mTvRepairFinishDate.getText().toString()));
			jsonObject1.put("fixConfirmDate", StringUtil.getNewTime(mTvRepairDate.getText().toString()));
			jsonObject1.put("normalStartDate", StringUtil.getNewTime(mTvTestStartDate.getText().toString()));

			jsonObject1.put("normalEndDate", StringUtil.getNewTime(mTvTestEndDate.getText().toString()));

			JSONArray jsonArray2 = new JSONArray();
			JSONObject jsonObject4 = new JSONObject();
			// The module list always holds exactly one entry, built from the chosen material
			// position.
			jsonObject4.put("mddulePosition", mTvMaterialNumber.getText().toString());
			jsonArray2.put(jsonObject4);

			JSONArray jsonArray1 = new JSONArray();
			JSONObject jsonObject2 = new JSONObject();
			// The two price fields both take attribute8 of the job. With no job chosen, all four
			// fields are "0".
			if (mJobInfo != null) {
				jsonObject2.put("contractId", mJobInfo.getAttribute9());
				jsonObject2.put("paymentId", mJobInfo.getAttribute3());
				jsonObject2.put("panymentPrice", mJobInfo.getAttribute8());
				jsonObject2.put("panymentFee", mJobInfo.getAttribute8());
			} else {
				jsonObject2.put("contractId", 0 + "");
				jsonObject2.put("paymentId", 0 + "");
				jsonObject2.put("panymentPrice", 0 + "");
				jsonObject2.put("panymentFee", 0 + "");
			}
			jsonArray1.put(jsonObject2);
			// The top level holds the payment list, the module list, the order object under
			// MzInfoVOApp and the user info.
			jsonObject.put("paymentAppListStr", jsonArray1);
			jsonObject.put("moduleAppListStr", jsonArray2);
			jsonObject.put("MzInfoVOApp", jsonObject1);
			jsonObject.put("userApp", AppConstants.getUserAppJson());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The reply is parsed as CommonBean. Only code 200 with sucState "T" counts as success;
		// other replies show the server message, and a 200 reply with null data does nothing.
		OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/service/task/updateBackMz", jsonObject.toString(),
				activity, new OnBaseDataListener<String>() {
					@Override
					public void onNewData(String s) {
						DebugUtils.printlnLog(s);
						CommonBean common = new Gson().fromJson(s, CommonBean.class);
						if (common.getCode() == 200) {
							if (common.getData() != null) {
								if ("T".equals(common.getData().getSucState())) {
									toast(common.getData().getRetMsg());
									// An open ReceiptInfoConfirmActivity is closed together with
									// this screen. The posted event then lets subscribers react to
									// the finished receipt.
									if (AppManager.isReceiptInfoConfirmActivity()) {
										AppManager.finishActivityclass(ReceiptInfoConfirmActivity.class);
									}
									finish();
									MyEvents myEvents = new MyEvents();
									myEvents.setMyMsg("回单成功");
									EventBus.getDefault().post(myEvents);
								} else {
									toast(common.getData().getRetMsg());
								}
							}
						} else {
							toast(common.getMsg());
						}
					}

					@Override
					public void onError(String s) {
						toast(s);
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked, so any returned data Intent is applied. The two request codes
		// match the ones used in onViewClicked.
		if (data != null && requestCode == 1) {
			mTvMaterialNumber.setText(data.getStringExtra("mddulePosition"));
		}
		if (data != null && requestCode == 2) {
			// The job is kept for the payload, and the job row becomes visible with its number,
			// description and price. For example, attribute8 "80" shows as "80元".
			mJobInfo = (JobNumberBean.DataBean) data.getExtras().getSerializable("jobInfo");
			mLlJobNumber.setVisibility(View.VISIBLE);
			mTvJobNumber.setText(mJobInfo.getAttribute1());
			mTvJobDec.setText(mJobInfo.getAttribute7());
			mTvJobPrice.setText(mJobInfo.getAttribute8() + "元");
		}
	}

	private void selectDate(final TextView textView) {
		DatePicker picker = new DatePicker(this);
		picker.setRange(1990, 2030);
		picker.setTitleText("选择日期");
		picker.setSubmitText("完成");
		picker.setTopHeight(45);
		picker.setTitleTextSize(17);
		picker.setCancelTextSize(14);
		picker.setSubmitTextSize(14);
		picker.setTextSize(14);
		picker.setLineColor(getResources().getColor(R.color.color_444444));
		picker.setTextColor(getResources().getColor(R.color.color_444444));
		picker.setSubmitTextColor(getResources().getColor(R.color.theme_focus));
		picker.setCancelTextColor(getResources().getColor(R.color.color_a5a5a5));
		picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
			@Override
			public void onDatePicked(String year, String month, String day) {
				textView.setText(year + "-" + month + "-" + day);
			}
		});
		picker.show();
	}

	//维修结果或未修好原因的基础数据
	@Override
	public void setBaseData(BaseDataBean baseData) {
		dismissDialog();
		mList.clear();
		mList1.clear();
		// Builds the names and codes in parallel, so the dialog's choice at index i maps back to
		// code i.
		for (int i = 0; i < baseData.data.size(); i++) {
			mList.add(baseData.data.get(i).lookupTypeNameCN);
			mList1.add(baseData.data.get(i).lookupCode);
		}
		DialogUtils.showReasonDialog(this, mList, new DialogUtils.onReasonListener() {
			@Override
			public void onReason(String name) {
				if (mType == 1) {
					mTvRepairResult.setText(name);
					// The chosen name is looked up by equality with no break, so with duplicate
					// names the last match supplies the code.
					for (int i = 0; i < mList.size(); i++) {
						if (name.equals(mList.get(i))) {
							mResultCode = mList1.get(i);
							DebugUtils.printlnLog(mList1.get(i));
							// A non-FAULT result hides the reason row and clears its text and
							// code, so a reason picked earlier is neither validated nor sent.
							if ("FAULT".equals(mResultCode)) {
								mRlRepairReason.setVisibility(View.VISIBLE);
							} else {
								mRlRepairReason.setVisibility(View.GONE);
								mReasonCode = "";
								mTvRepairReason.setText("");
							}
						}
					}
				} else if (mType == 2) {
					mTvRepairReason.setText(name);
					for (int i = 0; i < mList.size(); i++) {
						if (name.equals(mList.get(i))) {
							mReasonCode = mList1.get(i);
							DebugUtils.printlnLog(mList1.get(i));
						}
					}
				}

			}
		});
	}

	@Override
	public void setFaultPhenomenonInfo(List<FaultPhenomenonBean.DataBean> data) {

	}

	@Override
	public void setFaultReasonInfo(List<FaultReasonBean.DataBean> data) {

	}

	@Override
	public void setFixTypeInfo(List<FixTypeBean.DataBean> data) {
		// An empty list shows a toast instead of a dialog and leaves the shared lists and the
		// current repair style unchanged.
		if (data.size() != 0) {
			mList.clear();
			mList1.clear();
			for (int i = 0; i < data.size(); i++) {
				mList.add(data.get(i).getFixTypeName());
				// Ids are stored as strings so the chosen one can go straight into fixWayCode.
				mList1.add(data.get(i).getFixTypeId() + "");
			}
			DialogUtils.showReasonDialog(this, mList, new DialogUtils.onReasonListener() {
				@Override
				public void onReason(String name) {
					mTvRepairStyle.setText(name);
					for (int i = 0; i < mList.size(); i++) {
						if (name.equals(mList.get(i))) {
							mFaultType = mList1.get(i);
							DebugUtils.printlnLog(mList1.get(i));
						}
					}
				}
			});
		} else {
			toast("暂无数据");
		}
	}

	@Override
	public void setFaultPartInfo(List<FaultPartBean.DataBean> data) {

	}

	@Override
	public String getFixId() {
		// Returns the fixId extra as a decimal string. A missing key gives "0", because
		// Bundle.getInt defaults to 0.
		return getIntent().getExtras().getInt("fixId") + "";
	}

	@Override
	public void setFixWorkOrderInfo(FixWorkOederDetailBean.DataBean fixWorkOrderInfo) {

	}

	@Override
	public void setFixWorkOrderRemarkInfo(List<FixWorkOederDetailBean
			.DataBean.FixRemarkInfoAppListBean> remarkInfo) {

	}

	@Override
	public void setWlWorkOrderDetail(WlWorkOrderDetailBean wlWorkOrderDetail) {

	}

	//获取上门工单详情
	@Override
	public void setMzWorkOrderDetail(MzWorkOrderDetailBean mzWorkOrderDetail) {
		// Only the data part is kept. It supplies the timestamp and the fault part and fault
		// reason fields of the payload.
		mOrderDetailBean = mzWorkOrderDetail.getData();
	}
}
