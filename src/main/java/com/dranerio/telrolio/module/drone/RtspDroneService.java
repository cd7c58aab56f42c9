/*
 * Fetches the user's drone spots from the social API and mirrors them into the local point table.
 * downFishingSpot sends the token and customer id from SpUtil and, when a response arrives, hands
 * the list to saveDroneSpotList. A failure leaves the table as it was. saveDroneSpotList first
 * deletes stored points whose serial number is missing from the response, then turns each response
 * bean into a MyPoints row and saves them as one batch.
 */
package com.dranerio.telrolio.module.drone;

import com.dranerio.telrolio.bean.DroneSpotInfoBean;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.mvp.vmmodel.api.SocialService;
import com.dranerio.telrolio.util.SpUtil;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Brings the user's drone spots from the server into the local point table: server copies
 * (dataType "3") no longer on the server are deleted, the others are stored.
 */
public class RtspDroneService {

    public void downFishingSpot() {
        RxJavaHelper.createApi(SocialService.class)
                .getDroneSpotList(SpUtil.getToken(), SpUtil.getCustomerId())
                .compose(Transformer.singleOnMainThread())
                .subscribe(new BaseSingleObserver<List<DroneSpotInfoBean>>() {
                    @Override
                    public void onResponse(List<DroneSpotInfoBean> data) {
                        saveDroneSpotList(data);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                    }
                });
    }

    private void saveDroneSpotList(List<DroneSpotInfoBean> data) {
        List<String> uuidList = new ArrayList<>();
        for (MyPoints item : TelrolioDBManager.getInstance().queryMyPointsByType("3")) {
            // A bean that holds only the uuid serves as the probe for contains, so whether a point
            // matches depends on how DroneSpotInfoBean defines equals.
            DroneSpotInfoBean temp = new DroneSpotInfoBean();
            temp.setUuid(item.getSerialNum());
            // A null response marks every stored point of this kind for deletion.
            if (data == null || !data.contains(temp))
                uuidList.add(item.getSerialNum());
        }
        TelrolioDBManager.getInstance().deletePoint(uuidList);
        // Deletion runs before this check, so an empty server list still clears the local copies.
        if (data == null || data.isEmpty()) {
            return;
        }
        List<MyPoints> pointList = new ArrayList<>();
        for (DroneSpotInfoBean infoBean : data) {
            MyPoints point = new MyPoints();
            point.setType(infoBean.getType());
            point.setLat(infoBean.getLatitude());
            point.setLot(infoBean.getLongitude());
            point.setSaveTime(infoBean.getSaveDate());
            point.setCreateTime(infoBean.getCreateDate());
            point.setSerialNum(infoBean.getUuid());
            point.setUserName(infoBean.getCustomerId());
            point.setDrone_version(infoBean.getDroneVersion());
            // New rows get the same "3" that the cleanup query above looks for.
            point.setDataType("3");
            pointList.add(point);
        }
        TelrolioDBManager.getInstance().saveListPoint(pointList);
    }
}
