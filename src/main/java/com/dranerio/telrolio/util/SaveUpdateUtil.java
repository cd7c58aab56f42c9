/*
 * Keeps a list of UpdateHardWareBean entries as JSON under the SpUtil key "Update". Saving a
 * different non-empty list raises both update-notice flags. Reads parse the stored JSON back, and
 * getFirstData picks the first entry for a given hardware type.
 */
package com.dranerio.telrolio.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dranerio.telrolio.bean.UpdateHardWareBean;

import java.util.ArrayList;
import java.util.List;

public class SaveUpdateUtil {
    public static void save(List<UpdateHardWareBean> list){
        if (list == null || list.size() == 0) return;

            String updateString = SpUtil.getInstance().getString("Update");
            List<UpdateHardWareBean> listOld = new Gson().fromJson(updateString, new TypeToken<List<UpdateHardWareBean>>() {}.getType());

            String json = new Gson().toJson(list);
            // Lists are compared by their JSON text, so the same entries in another order count as
            // a change; an unchanged list leaves both storage and flags alone.
            if (listOld != null && new Gson().toJson(listOld).equals(json)) return;
            SpUtil.getInstance().saveString("Update",json);
            SpUtil.getInstance().saveBoolean("needShowDroneUpdate", true);
            SpUtil.getInstance().saveBoolean("needShowCatchXUpdate", true);

    }


    public static   List<UpdateHardWareBean>  getAllHistory(){
        String updateString = SpUtil.getInstance().getString("Update");
       List<UpdateHardWareBean> listOld = new Gson().fromJson(updateString, new TypeToken<List<UpdateHardWareBean>>() {}.getType());
        return listOld ;
    }
    public static UpdateHardWareBean  getFirstData(int hardwareType){
        String updateString = SpUtil.getInstance().getString("Update");
        List<UpdateHardWareBean> listOld = new Gson().fromJson(updateString, new TypeToken<List<UpdateHardWareBean>>() {}.getType());
        // If no stored list parses, the result is null.
        if (listOld == null) return null;

        List<UpdateHardWareBean> list = new ArrayList<>();
        for (int i = 0; i < listOld.size(); i++) {
            if (listOld.get(i).getHardwareType() == hardwareType) {
                list.add(listOld.get(i));

            }
        }

        // Returns the first match in stored order; for example, types [2, 1, 2] with hardwareType
        // 2 return the first entry.
        if (list.size() != 0)   return list.get(0);
        return null;
    }

}
