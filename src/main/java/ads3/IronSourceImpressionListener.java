/*
 * Forwards each IronSource impression's full data map to GameAnalytics as an impression event,
 * tagged with the IronSource SDK version.
 */
package ads3;

import com.gameanalytics.sdk.GameAnalytics;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

public final class IronSourceImpressionListener implements ImpressionDataListener {
    @Override
    public final void onImpressionSuccess(ImpressionData impressionData) {
        GameAnalytics.addImpressionIronSourceEvent(IronSourceUtils.getSDKVersion(), impressionData.getAllData());
    }
}
