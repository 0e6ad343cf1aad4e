// Stand-in for the Baidu Location SDK (not served by any registry here): request options, kept as state.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    public enum FirstLocType { ACCURACY_IN_FIRST_LOC }

    public enum BDLocationPurpose { SignIn }

    String coorType = "gcj02";
    LocationMode locationMode = LocationMode.Hight_Accuracy;
    FirstLocType firstLocType;
    BDLocationPurpose purpose;
    boolean needAddress, openGps, openGnss;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setOpenGnss(boolean openGnss) {
        this.openGnss = openGnss;
    }

    public void setFirstLocType(FirstLocType type) {
        firstLocType = type;
    }

    public void setLocationPurpose(BDLocationPurpose purpose) {
        this.purpose = purpose;
    }
}
