/*
 * Collects the server URLs the app calls, as string constants built by joining a few base
 * addresses with endpoint paths. Base fields come first because the endpoint fields are built from
 * them. Every field is a compile-time constant, so Java copies its value into each class that uses
 * it, and a changed address only takes effect where callers are recompiled. Endpoints under
 * different bases can end up on different hosts, so the base chosen for each path decides where
 * its request goes.
 */
package com.bradarel.konka;

public class Http {
    /**
     * The private constructor stops anyone creating an instance, since the class holds nothing but
     * static constants.
     */
    private Http() {
    }

    /**
     * Ends with a slash, so paths appended to it have no leading slash. It equals ROOT2 followed
     * by "task/", which means ROOT2 + "task/x" and ROOT + "x" give the same string.
     */
    public static final String ROOT = "http://203.0.113.10:8088/appsvc/task/";
    /**
     * Parent of ROOT on the same host and port. Paths appended here carry their own folder, such
     * as "task/", "message/" or "kpay/".
     */
    public static final String ROOT2 = "http://203.0.113.10:8088/appsvc/";
    /**
     * Has no trailing slash, unlike the other bases, so any path appended to it must begin with a
     * slash to keep host and path apart.
     */
    public static final String ROOTIMG = "https://www.service.example";//图片路径
    /**
     * Base for the question-and-answer, auth, upload and logout endpoints. It ends in a slash like
     * ROOT.
     */
    public static final String ROOT1 = "https://www.service.example/portal/api/";

    /**
     * Ends with an open query parameter. Callers append the ticket value directly to finish the
     * URL.
     */
    public static final String ROOTCODE = "https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=";
    /**
     * A complete page address rather than a base; nothing in this class appends to it.
     */
    public static final String ROOTTICKET ="http://csmwx.service.example/wxapp/temporaryQrCodeGenerateData.html";

    /**
     * Each endpoint is a base plus a path, joined when compiled. For example, LOGINAPP becomes the
     * ROOT address followed by "loginApp", ending in ".../appsvc/task/loginApp".
     */
    public static final String LOGINAPP = ROOT + "loginApp";
    /**
     * STARTPAGE, BOOTPAGE and SELECTSTARTPAGE are three separate paths, and the last one sits
     * under ROOT2 instead of ROOT.
     */
    public static final String STARTPAGE = ROOT + "driverHome/homeAdvertising";//主页轮播广告
    public static final String BOOTPAGE = ROOT + "boot/getBootPage";
    public static final String WORKINFO = ROOT + "workInfo";                    //首页作业信息
    public static final String CHECKEMEINUMBER = ROOT + "checkEmeiNumber";      //检查机器
    public static final String UPDATEBACKFIXSAVE = ROOT + "updateBackFixSave";  //处理维修工单不通过
    public static final String QUERYLOOKUPCODEPROPARRAY = ROOT + "queryLookupCodePropArray";    //查询不通过原因
    public static final String DOCREATEWL = ROOT + "doCreateWL";                //物流发送货物
    public static final String GETWLINFOVIEW = ROOT + "getWlInfoView";          //获取物流信息
    public static final String DOFIXTOP = ROOT + "doFixTop";                    //维修工单置顶
    public static final String DOFIXEXCLOSE = ROOT + "doFixExClose";            //维修进入异常进行中
    public static final String DOFIXOVERTIMETRACK = ROOT + "doFixOvertimeTrack";                //维修工单超时跟踪
    //维修历史
    public static final String SERVICERECORD = ROOT + "getArrayFixRecord";
    //联网激活
    public static final String NETWORKINGACTIVATION = ROOT + "queryFixActiveInfoVO";
    /**
     * Built from ROOT2 with an explicit "task/" prefix, so it gives the same string as ROOT +
     * "downloadAttachmentArray". The two neighbouring MZ endpoints work the same way.
     */
    public static final String DOWNLOADATTACHMENTARRAY = ROOT2 + "task/downloadAttachmentArray";
    //获取咨询回复
    public static final String GETMZINFOVIEW = ROOT2 + "task/getMzInfoView";
    //根据id获取折勾工详情
    public static final String GETMZWORKFLOWINFOVIEW = ROOT2 + "task/getMzWorkFlowInfoView";

    /**
     * From here the endpoints move from the task folder to other ROOT2 folders: message, sendSms,
     * kpurchaser, jpush and kversion.
     */
    public static final String ISSTATUS = ROOT2 + "message/isStatus";
    public static final String VERIFICATIONK = ROOT2 + "sendSms/verificationk"; //确认验证码
    public static final String GOCONFIRM = ROOT2 + "sendSms/goConfirm"; //确认验证码
    public static final String INSERT = ROOT2 + "kpurchaser/insert"; //添加用户
    public static final String SENDMSG = ROOT2 + "jpush/sendMsg"; //消息推送
    public static final String VERSION = ROOT2 + "kversion/version"; //版本更新接口

    //消息列表
    public static final String MESSAGELIST = ROOT2 + "message/list"; //消息列表
    public static final String ISREAD = ROOT2 + "message/isRead";  //读取消息
    //公共接口
    public static final String SELECTPHONE = ROOT2 + "service/selectPhone"; //获取客服电话
    public static final String SAVELOG = ROOT2 + "service/insert"; //保存请求日志
    /**
     * Built on ROOT, unlike the ROOT2 entries around it, so it resolves under the task folder.
     */
    public static final String GETKUNCUN = ROOT + "getKuncun";                     //获取主板是否有库存
    public static final String GETMILEAGE = ROOT2 + "kpay/getMileage";
    public static final String UPLOADATTACHMENT = ROOT + "uploadAttachment"; //上传附件
    public static final String DOACCEPTFIX = ROOT + "doAcceptFix"; //受理工单
    public static final String QUERYMATERIALINFO = ROOT + "queryMaterialInfo"; //查询材料信息
    public static final String CREATESPM = ROOT + "createSpm"; //创建工单
    public static final String CREATESPMJY = ROOT + "createSpmJY"; //创建工单


    /**
     * From here most endpoints use ROOT1, so they go to the HTTPS host instead of the numeric
     * address used by ROOT and ROOT2.
     */
    public static final String AUTH = ROOT1 + "auth/getUserToken";  //获取长范围有效的token
    public static final String UPLOADIMAGES = ROOT1 + "common/files/doUpload";  //上传图片
    public static final String LOGOUT = ROOT1 + "member/logout";  //退出登录
    public static final String TREECATALOGLIST = ROOT1 + "ask/treeCatalogList";  //首页热门问答
    /**
     * Uses ROOT2 although the lines around it use ROOT1, so this request goes to a different host
     * from its neighbours.
     */
    public static final String SELECTSTARTPAGE = ROOT2 + "startPage/selectStartPage";  //启动页
    public static final String MYQUESTIONLIST = ROOT1 + "ask/myQuestionList";  //我的问题列表
    public static final String MYANSWERLIST = ROOT1 + "ask/myAnswerList";  //我的回答列表
    public static final String MYFAVLIST = ROOT1 + "ask/myFavList";  //我的收藏
    public static final String QUESTIONLIST = ROOT1 + "ask/questionList";  //问答列表
    public static final String QUESTIONALLLIST = ROOT1 + "ask/questionAllList";  //问答列表 无条件
    public static final String ADDQUESTIOIN = ROOT1 + "ask/addQuestion";  //提问
    public static final String DING = ROOT1 + "ask/ding";  //赞
    public static final String FAV = ROOT1 + "ask/fav";  //收藏
    public static final String QUESTION = ROOT1 + "ask/question";  //问题详情
    public static final String ADDANSWER = ROOT1 + "ask/addAnswer";  //回答
    public static final String ADDREPLY = ROOT1 + "ask/addReply";  //回复回答
    /**
     * Resolves to exactly the same string as QUERYYBARRAY further down. The two are separate
     * fields, so editing one leaves the other unchanged.
     */
    public static final String KWARRANTYLIST = ROOT2 + "kwarranty/list";  //易保列表
    /**
     * The comment list comes from ROOT1, while KCOMMENT and KCOMMENTCOMMENT use ROOT2 "kcomment/"
     * paths, so listing and replying go to different bases.
     */
    public static final String KCOMMENTLIST = ROOT1 + "custom/getAskMessage";//评论列表
    public static final String KCOMMENT = ROOT2 + "kcomment/reply"; //评论回复

    public static final String KCOMMENTCOMMENT = ROOT2 + "kcomment/comment"; //评论回复列表
    public static final String GETMAINTAIN = ROOT2 + "kpay/getMaintain"; //维修费用
    public static final String INSERTM = ROOT2 + "kpay/insertm"; //预计完成修理时间填写
    public static final String JISUANTOMONEY = ROOT2 + "kpay/jisuanToMoney"; //计算价格
    public static final String PAYWARRANTY = ROOT2 + "kpay/payWarranty"; //易保费用接口
    public static final String PCPHOTOIMG = ROOT2 + "pcphoto/pcphotoImg";//上传图片
    public static final String PCPHOTOUPLOADVIDEO = ROOT2 + "pcphoto/pCPhotoUploadVideo";//上传视频
    public static final String QUERYYBARRAY = ROOT2 + "kwarranty/list";
    //支付
    public static final String PRODUCTDITAIS = ROOT2 + "kproduct/list";
    public static final String CHARGESRULES = ROOT2 + "chargesRules/list";
    public static final String WXAPPPAY = ROOT2 + "wx/wxAppPay";
    public static final String WXAPPPAYS = ROOT2 + "wx/wxAppPays";
    /**
     * KEEPXY uses ROOT, while the payment endpoints on either side use ROOT2.
     */
    public static final String KEEPXY = ROOT + "keepXy";
    public static final String SENDSMS = ROOT2 + "sendSms/discarded";

    public static final String CHECKLOGINTIME = ROOT2 + "login/checkLoginTime";    //统一登录失效接口
    public static final String LOGINSINGLE = ROOT2 + "login/loginCheck";    //统一登录失效接口


    public static final String SAVEINCOMECALL = ROOT2 + "service/insertTwo";    //保存来电记录


    public static final String MONEYDETAIL = ROOT2 + "kpay/moneyDetails";
    public static final String STATE = ROOT2 + "kpay/state";    //设置支付状态
    public static final String INSERTHEARD = ROOT2 + "kuserLogo/insert";    // 添加头像
    public static final String UPDATEHEARD = ROOT2 + "kuserLogo/update";    // 修改头像
    public static final String MYLOGO = ROOT2 + "kuserLogo/myLogo";    // 我的头像
    public static final String KMEDALLIST = ROOT2 + "kmedal/list";
    public static final String PUSHTIMEINFO = ROOT2 + "push/pushTimeInfo";    // 极光推送时间戳


    public static final String DOSAVEFIXERCORFIRMANDLEAUSERHOME = ROOT + "doSaveFixerCorfirmAndLeaUserhome";    // 保存维修师傅并确认派遣
    public static final String CREATEMZCHECK = ROOT + "createMzCheck";    // 创建折勾工单不通过修正信息
    public static final String CREATEMZBILL = ROOT + "createMzBill";
    public static final String UPDATEBACKWL = ROOT + "updateBackWl";    // 退回物流重新发件
    public static final String UPDATEBACKFIX = ROOT + "updateBackFix";    //填写工单不通过原因
    public static final String GETSPMINFO = ROOT + "getSpmInfo";
    public static final String UPDATEBACKMZ = ROOT + "updateBackMz";
    public static final String DOAPPOINTMENTBYUSER = ROOT + "doAppointmentByUser";    //预约上门时间
    public static final String DORECEIVE = ROOT + "doReceive";    //维修返单接收工单
    public static final String DOACCEPTWL = ROOT + "doAcceptWl";    //物流验收
    public static final String DOBATCHASSIGNWL = ROOT + "doBatchAssignWl";
    /**
     * The only ROOT2 path in this run of ROOT endpoints, so it resolves under "commonly/" instead
     * of the task folder.
     */
    public static final String LOGISTICSTRACK = ROOT2 + "commonly/logisticsTrack";    //物流追踪
    public static final String DOBATCHASSIGN = ROOT + "doBatchAssign";    //同意批量派工
    public static final String FEEDBACK = ROOT2 + "feedback/insert";      //问题反馈
    public static final String FEEDBACKLIST = ROOT2 + "kmalfunction/list";
    public static final String KMALFUNCTIONINSERT = ROOT2 + "kmalfunction/insert";    //添加故障

    //维修
    public static final String CREATEDIFFMEMO = ROOT + "createDiffMemo";//创建维修工单不通过修正信息
    public static final String QUERYPRODUCTSERIESPROPARRAY = ROOT + "queryProductSeriesPropArray";//产品系列
    public static final String QUERYFAULTTYPEPROPARRAY = ROOT + "queryFaultTypePropArray";//故障类型
    public static final String QUERYFAULTPARTPROPARRAY = ROOT + "queryFaultPartPropArray";//故障部位
    public static final String QUERYFAULTREASONPROPARRAY = ROOT + "queryFaultReasonPropArray";//故障原因
    public static final String QUERYCUSTOMERARRAY = ROOT + "queryCustomerArray";//我的客户
    public static final String QUERYCUSTOMERACLARRAY = ROOT + "queryCustomerAclArray";


    //咨询
    public static final String MZINFODISPATCHLIST = ROOT + "mzInfoDispatchList";                //咨询
    public static final String MZINFOACCEPTLIST = ROOT + "mzInfoAcceptList";                //咨询受理中
    public static final String ISCODE = ROOT2 + "sendSms/isCode";                //验证码
    //事业部
    public static final String GETWLWORKFLOWVIEW = ROOT + "getWlWorkFlowInfoView";//物流工作流程

    public static final String ADDFIXREMARKINFO = ROOT + "AddFixRemarkInfo";    //维修工作流页面备注信息

    public static final String LIFTCYCLE = ROOT + "getLifeCycleInfoByEmeiNum";    //生命周期
    public static final String GETFIXOVERTIMETRACKARRAY = ROOT + "getFixOvertimeTrackArray";

    public static final String GETARRAYFIXRECORDBYACLID = ROOT + "getArrayFixRecordByAclId";

    public static final String GETFIXINFOVIEW = ROOT + "getFixInfoView";
    public static final String QUERYUSEDMATERIALINFO = ROOT + "queryUsedMaterialInfo";      // 查询已使用物料信息
    public static final String UPDATEUSEDMATERIALINFO = ROOT + "updateUsedMaterialInfo";    // 修改已使用物料信息
    public static final String CONFIGINFO = ROOT + "getConfigInfoByEmeiNum";


    public static final String DOSAVEFIXER = ROOT + "doSaveFixer";    // 维修聚合派工工单
    public static final String DOUPDATEFIXERBYINFOEMPLOYEE = ROOT + "doUpdateFixerByInfoEmployee";   //  维修重新派工
    public static final String DOCONFIRMWLINFO = ROOT + "doConfirmWlInfo";    // 确认已收货
    /**
     * CANCEL, CREATEYBINFO and UPDATE share the "kwarranty/" folder with KWARRANTYLIST and
     * QUERYYBARRAY.
     */
    public static final String CANCEL = ROOT2 + "kwarranty/cancel";    // 取消延保
    public static final String CREATEYBINFO = ROOT2 + "kwarranty/insert";
    public static final String UPDATE = ROOT2 + "kwarranty/update";
    public static final String QUERYFIXTYPEPROPARRAY = ROOT + "queryFixTypePropArray";      // 工单类型
    public static final String UPDATEMODULEFORSPM = ROOT + "updateModuleForSpm";   // 主板等其他发货信息
    public static final String GETARRAYFIX = ROOT + "getArrayFix";    // 维修服务历史列表
    /**
     * ADDSETTLEMENT and KPAYINSERT hold identical strings. A change to one needs the same change
     * to the other to keep them equal.
     */
    public static final String ADDSETTLEMENT = ROOT2 + "kpay/insert";
    public static final String KPAYINSERT = ROOT2 + "kpay/insert";
    public static final String KACCESSORIES = ROOT2 + "kaccessories/list";    // 获取配件目录列表


    public static final String GETFIXWORKFLOWINFOVIEW = ROOT + "getFixWorkFlowInfoView";    // 获取维修工作流页面信息（新建）
    public static final String QUERYFIXFEEITEM = ROOT + "queryFixFeeItem";   // 费用确认
    public static final String GETYBFIRST = ROOT + "getYBFirst";    // 获取易保信息
    /**
     * Despite the similar name, this is a ROOT "queryYBArray" path, not the ROOT2 "kwarranty/list"
     * held by QUERYYBARRAY.
     */
    public static final String QUERYYBARRAY1 = ROOT + "queryYBArray";    // 获取易保信息
    public static final String QUERYCANBUYYB = ROOT + "queryCanBuyYB";  // 保用非保
    public static final String GETYBNUMBER = ROOT + "getYBNumber";
    /**
     * Sits under ROOT2's "kpay/" folder, unlike QUERYMATERIALINFO and the other material
     * endpoints, which use ROOT.
     */
    public static final String KMATERIALSLIST = ROOT2 + "kpay/kmaterialsList";  //  添加物料
}
