/*
 * Starts a broad set of screens with the extras their callers pass and fails if any cannot inflate
 * or set up. One shared bundle (type 0, an ybType and a series name) serves most product and query
 * screens, while the config screen is started once for each type from 1 to 3. A spare-part order
 * bean and its carrier fields feed the three shipment screens, and finally tabs 1 to 3 must each
 * produce a view.
 */
package com.bradarel.konka.increment;

import android.app.Activity;
import android.os.Bundle;

import com.bradarel.konka.increment.activity.AddBuyPersonActiviy;
import com.bradarel.konka.increment.activity.CommitBuyInfo2Activity;
import com.bradarel.konka.increment.activity.CommitBuyInfoActivity;
import com.bradarel.konka.increment.activity.FiltrateProductActivity;
import com.bradarel.konka.increment.activity.ProductBuyActivity;
import com.bradarel.konka.increment.activity.ProductDitaisActivity;
import com.bradarel.konka.increment.activity.RecordActivity;
import com.bradarel.konka.increment.activity.SelectContractActivity;
import com.bradarel.konka.increment.activity.SelectWorkOrderActivity;
import com.bradarel.konka.increment.activity.WebActivity;
import com.bradarel.konka.query.activity.ConfigInfoActvity;
import com.bradarel.konka.query.activity.ConfigInfoDetailActivity;
import com.bradarel.konka.query.activity.LifeCycleDetailActivity;
import com.bradarel.konka.query.activity.NetworkingActivationActivity;
import com.bradarel.konka.query.activity.ServiceRecordActivity;
import com.bradarel.konka.sparepart.activity.DetailsInfoActivity;
import com.bradarel.konka.sparepart.activity.LogisticsActivity;
import com.bradarel.konka.sparepart.activity.MemoActivity;
import com.bradarel.konka.sparepart.activity.SPMWorkOrderActivity;
import com.bradarel.konka.sparepart.activity.SpareSearchActivity;
import com.bradarel.konka.sparepart.bean.SparePartBean;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertNotNull;

/**
 * The value-added base logs wd01 in and provides tab(), so every screen here starts logged in.
 */
public class InflateTest extends ScreenTest {

    /** Each screen with the extras its caller gives; a missing view or resource fails the start. */
    @Test
    public void everyScreenStarts() throws Exception {
        Bundle product = new Bundle();
        product.putInt("type", 0);
        product.putString("ybType", "XJB");
        product.putString("series_name", "康佳电视");
        // Every screen in this list gets the same product bundle; screens ignore the extras they
        // do not read.
        for (Class<? extends Activity> cls : Arrays.asList(FiltrateProductActivity.class, ProductBuyActivity.class,
                ProductDitaisActivity.class, SelectContractActivity.class, SelectWorkOrderActivity.class,
                AddBuyPersonActiviy.class, CommitBuyInfoActivity.class, CommitBuyInfo2Activity.class,
                RecordActivity.class, WebActivity.class, ServiceRecordActivity.class, SPMWorkOrderActivity.class,
                SpareSearchActivity.class, ConfigInfoDetailActivity.class, LifeCycleDetailActivity.class,
                NetworkingActivationActivity.class)) {
            // A null content view, or an exception thrown during setup, fails the test under the
            // screen's simple name.
            assertNotNull(cls.getSimpleName(), start(cls, product).findViewById(android.R.id.content));
        }
        // The config screen is started for each type 1 to 3, since each type may lay out different
        // views.
        for (int type = 1; type <= 3; type++) {
            Bundle query = new Bundle();
            query.putInt("type", type);
            start(ConfigInfoActvity.class, query);
        }
        // The order's id, status and carrier fields are what the detail, logistics and memo
        // screens read from the bundle.
        SparePartBean.DataEntity order = new SparePartBean.DataEntity();
        order.id = "5";
        order.status = "已出库";
        order.yunshushang = "顺丰速运";
        order.yunshuysdh = "SF1234567890";
        Bundle spm = new Bundle();
        spm.putString("workId", order.id);
        spm.putSerializable("bean", order);
        spm.putString("yunshushang", order.yunshushang);
        spm.putString("yunshuysdh", order.yunshuysdh);
        start(DetailsInfoActivity.class, spm);
        start(LogisticsActivity.class, spm);
        start(MemoActivity.class, spm);
        // Positions 1 to 3 are the query, spare-part and value-added tabs; each starts its own
        // main screen.
        for (int tab = 1; tab <= 3; tab++) {
            assertNotNull(tab(tab).getView());
        }
    }
}
