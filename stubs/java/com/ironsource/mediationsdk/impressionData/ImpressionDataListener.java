// Stand-in for the IronSource / LevelPlay mediation SDK: told of each impression's data.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
