/*
 * Holds one spot or catch record: its location, text, weather readings and catch details, with its
 * list-valued data stored as JSON text in string fields. Fish species go into fishes and the
 * combined method-and-tackle entries into comboEquips, both through Gson. The readers getCombos,
 * getTackle, getTackleId, getFishMethod, getFishesBeans and getFishesBeansIds parse that text
 * again on each call, and each returns an empty result, or null for getFishMethod, when nothing is
 * stored. The working lists fishingMethodAndTackle and targetFishList reach the text only through
 * dataCoverToDb, setComboEquipsToDb or setFishMethodAndTackle, so one of these must run after a
 * list changes and before the text is read. The status field tracks sync state: the full
 * constructor starts it at STATUS_NEW, and reEdit moves an uploaded record to STATUS_EDIT.
 */
package com.dranerio.telrolio.module.luramate.room.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dranerio.telrolio.bean.AllWeatherBean;
import com.dranerio.telrolio.bean.FishKindBean;
import com.dranerio.telrolio.bean.FishMethod;
import com.dranerio.telrolio.bean.FishSpeciesBean;
import com.dranerio.telrolio.bean.SpotLabel;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 钓点bean
 */
public class LuramateSpotViewsBean {

    /**
     * Values for the type field; nothing in this class checks type against them.
     */
    public static final int POINT_CUSTOM = 4;
    public static final int POINT_CATCH = 3;
    public static final int POINT_PHOTO = 9;

    /**
     * Sync states for status; reEdit moves only STATUS_UPLOADED to STATUS_EDIT, and the full
     * constructor starts at 1, which is STATUS_NEW.
     */
    public static final int STATUS_NEW = 1;
    public static final int STATUS_EDIT = 2;
    public static final int STATUS_DELETE = 3;
    public static final int STATUS_UPLOADED = 4;

    private String id;//主键uuid
    private String customerId;//客户ID
    private int status;//同步状态 1新增，2编辑，3删除，4已同步
    private int type;//钓点类型
    private String journeyId;//路程ID,可空
    private String journeySpotId;//钓点ID，可空
    private long createDate;//创建时间
    private String spotName;//钓点名称
    private String cityName;//城市名称
    private String cityPic;//城市图片
    private String pic;//图片列表
    private String content;//内容
    private String feelLike;//体感温度
    private double latitude;//纬度
    private double longitude;//经度
    private String temperature;//空气温度

    /**
     * Kept apart from comboEquips: nothing here fills it from that text, so when only comboEquips
     * is set this stays null, and getCombos, getTackle and getFishMethod are the readers that see
     * the entries.
     */
    private List<FishingMethodAndTackle> fishingMethodAndTackle;
    /**
     * Input for dataCoverToDb, which turns each entry into a FishSpeciesBean inside fishes.
     */
    private List<TargetFish> targetFishList;
    private String labelName;
    private String labelId;
    private String labelPic;
    private String spotPoints;
    private String fishingGroundId;
    private String fishingGroundName;
    /**
     * JSON array of FishSpeciesBean, written by setFishesBeans and read by getFishesBeans and
     * getFishesBeansIds.
     */
    private String fishes;
    private int isSync;
    private int spotVisibility;
    private int catchVisibility;
    private String cityId;
    /**
     * JSON array of FishingMethodAndTackle entries; entries with model 2 are methods and those
     * with model 1 are tackle, and setFishMethodAndTackle puts the method entry first.
     */
    private String comboEquips;

    private String methodId;
    private String methodName;
    private String methodPic;


    public String getLabelPic() {
        return labelPic;
    }

    public void setLabelPic(String labelPic) {
        this.labelPic = labelPic;
    }

    public String getFishingGroundName() {
        return fishingGroundName;
    }

    public void setFishingGroundName(String fishingGroundName) {
        this.fishingGroundName = fishingGroundName;
    }

    public List<TargetFish> getTargetFishList() {
        return targetFishList;
    }

    public void setTargetFishList(List<TargetFish> targetFishList) {
        this.targetFishList = targetFishList;
    }

    public List<FishingMethodAndTackle> getFishingMethodAndTackle() {
        return fishingMethodAndTackle;
    }

    public void setFishingMethodAndTackle(List<FishingMethodAndTackle> fishingMethodAndTackle) {
        this.fishingMethodAndTackle = fishingMethodAndTackle;
    }

    /**
     * Serializes the current list as it is; a null list is stored as the text null, which the
     * readers below parse to null and turn into an empty result.
     */
    public void setComboEquipsToDb(){
        comboEquips =new Gson().toJson(fishingMethodAndTackle);
    }

    /**
     * Parses comboEquips afresh on each call, so changes to the returned list are not stored until
     * the JSON is written again. Example: with the text null, Gson gives null and this returns an
     * empty list.
     */
    public List<FishingMethodAndTackle> getCombos(){
        if(StringUtils.isNotEmpty(comboEquips)){
            List<FishingMethodAndTackle> results = new Gson().fromJson(comboEquips,new
                    TypeToken<List<FishingMethodAndTackle>>(){}.getType());
            return results!=null? results:new ArrayList<>();
        }else{
            return new ArrayList<>();
        }
    }

    /**
     * Keeps only entries with model 1, in stored order; method entries are dropped.
     */
    public List<FishingMethodAndTackle> getTackle(){
        if(StringUtils.isNotEmpty(comboEquips)){
            List<FishingMethodAndTackle> results = new Gson().fromJson(comboEquips,new
                    TypeToken<List<FishingMethodAndTackle>>(){}.getType());
            if(results==null){
                return new ArrayList<>();
            }
            List<FishingMethodAndTackle> returnlist =new ArrayList<>();
            for (FishingMethodAndTackle y: results) {
                if(y.model ==1){
                    returnlist.add(y);
                }
            }
            return returnlist;
        }else{
            return new ArrayList<>();
        }
    }

    /**
     * Joins the ids of model 1 entries with commas and no spaces. Example: stored [method m1,
     * tackle t1, tackle t2] gives t1,t2, and no tackle gives an empty string. A null id is
     * appended as the text null.
     */
    public String getTackleId(){
        if(StringUtils.isNotEmpty(comboEquips)){
            List<FishingMethodAndTackle> results = new Gson().fromJson(comboEquips,new
                    TypeToken<List<FishingMethodAndTackle>>(){}.getType());
            if(results==null){
                return "";
            }
            StringBuffer stringBuffer  =new StringBuffer();
            for (FishingMethodAndTackle y: results) {
                if(y.model ==1 ){
                    if(stringBuffer.length()>0){
                        stringBuffer.append(",");
                    }
                    stringBuffer.append(y.id);
                }
            }
            return stringBuffer.toString();
        }else{
            return "";
        }
    }

    /**
     * Brings both JSON fields up to date from the lists. When targetFishList is null, fishes is
     * left unchanged, but comboEquips is rewritten in every case, so a null fishingMethodAndTackle
     * turns it into the text null.
     */
    public void dataCoverToDb(){
        if(targetFishList!=null){
            ArrayList<FishSpeciesBean> fishesBeans = new ArrayList<>();
            // Only id, name and pic are copied into each new FishSpeciesBean.
            for (TargetFish f : targetFishList) {
                FishSpeciesBean fishSpeciesBean  =new FishSpeciesBean();
                fishSpeciesBean.setFishId(f.id);
                fishSpeciesBean.setCommonName(f.name);
                fishSpeciesBean.setPic(f.pic);
                fishesBeans.add(fishSpeciesBean);
            }
            setFishesBeans(fishesBeans);
        }
        setComboEquipsToDb();
    }

    /**
     * Builds a model 2 method entry from customerFishMethod, puts it at index 0, then keeps the
     * list and writes its JSON. The passed list itself is changed and stored, not copied. Example:
     * method M with [T1, T2] gives [M, T1, T2]; M with null gives [M]; a null method with a null
     * list leaves the field null and comboEquips as the text null.
     */
    public void setFishMethodAndTackle( FishMethod customerFishMethod,List<FishingMethodAndTackle> fishingMethodAndTackle) {

        if(customerFishMethod!=null){
            FishingMethodAndTackle method =new FishingMethodAndTackle();
            method.setModel(2);
            method.setId(customerFishMethod.getFishingMethodId());
            method.setType("Fishing Method");
            method.setName(customerFishMethod.getMethodName());
            method.setPic(customerFishMethod.getPic());
            if(fishingMethodAndTackle!=null){
                //method要在第一条
                fishingMethodAndTackle.add(0,method);
            }else{
                fishingMethodAndTackle=new ArrayList<>();
                fishingMethodAndTackle.add(method);
            }
        }
        this.fishingMethodAndTackle=fishingMethodAndTackle;

        // Writes the JSON here rather than leaving it to setComboEquipsToDb, so getCombos and
        // getFishMethod see the new method at once.
        setComboEquips(new Gson().toJson(fishingMethodAndTackle));


    }

    /**
     * Returns the first model 2 entry as a new FishMethod, or null when the text is empty, parses
     * to null or holds no method entry.
     */
    public FishMethod getFishMethod(){
        if(StringUtils.isNotEmpty(comboEquips)){
            List<FishingMethodAndTackle> results = new Gson().fromJson(comboEquips,new
                    TypeToken<List<FishingMethodAndTackle>>(){}.getType());
            if(results==null){
                return null;
            }
            for (FishingMethodAndTackle y: results) {
                if(y.model ==2){
                    FishMethod method = new FishMethod();
                    method.setFishingMethodId(y.id);
                    method.setMethodName(y.name);
                    method.setPic(y.pic);
                    return method;
                }
            }
        }
        return null;
    }

    public void setFishGround(String id,String name){
        this.fishingGroundId= id;
        this.fishingGroundName=name;
    }

    public String getComboEquips() {
        return comboEquips;
    }

    public void setComboEquips(String comboEquips) {
        this.comboEquips = comboEquips;
    }

    public String getMethodPic() {
        return methodPic;
    }

    public void setMethodPic(String methodPic) {
        this.methodPic = methodPic;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getSpotPoints() {
        return spotPoints;
    }

    public void setSpotPoints(String spotPoints) {
        this.spotPoints = spotPoints;
    }

    public String getFishingGroundId() {
        return fishingGroundId;
    }

    public void setFishingGroundId(String fishingGroundId) {
        this.fishingGroundId = fishingGroundId;
    }

    public String getFishes() {
        return fishes;
    }

    public void setFishes(String fishes) {
        this.fishes = fishes;
    }

    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public int getSpotVisibility() {
        return spotVisibility;
    }

    public void setSpotVisibility(int spotVisibility) {
        this.spotVisibility = spotVisibility;
    }

    public int getCatchVisibility() {
        return catchVisibility;
    }

    public void setCatchVisibility(int catchVisibility) {
        this.catchVisibility = catchVisibility;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * A non-empty custom name wins over the label's own name. With a null label, the label fields
     * keep their old values, but spotPoints is still replaced.
     */
    public void setLabel(SpotLabel label,String spotPoints){
        if(label!=null){
            this.labelId =label.getId();
            if(StringUtils.isNotEmpty(label.getCustomName())){
                this.labelName=label.getCustomName();
            }else{
                this.labelName=label.getName();
            }
            labelPic=label.getUrl();
        }
        this.spotPoints=spotPoints;
    }

    /**
     * A null list is stored as the text null, which getFishesBeans reads back as an empty list.
     */
    public void setFishesBeans(List<FishSpeciesBean> fishList){
        this.fishes=new Gson().toJson(fishList);
    }

    /**
     * Parses fishes on each call into a new list; empty text, or text that parses to null, gives
     * an empty list.
     */
    public List<FishSpeciesBean> getFishesBeans(){
        if(StringUtils.isNotEmpty(fishes)){
            List<FishSpeciesBean> results = new Gson().fromJson(fishes,new
                    TypeToken<List<FishSpeciesBean>>(){}.getType());
            return results!=null? results:new ArrayList<>();
        }else{
            return new ArrayList<>();
        }
    }

    /**
     * Fish ids in stored order, joined by commas without spaces; an empty string when nothing is
     * stored.
     */
    public String getFishesBeansIds(){
        if(StringUtils.isNotEmpty(fishes)){
            List<FishSpeciesBean> results = new Gson().fromJson(fishes,new
                    TypeToken<List<FishSpeciesBean>>(){}.getType());
            if(results==null){
                return "";
            }
            StringBuffer stringBuffer  =new StringBuffer();
            for (FishSpeciesBean y: results) {
                if(stringBuffer.length()>0){
                    stringBuffer.append(",");
                }
                stringBuffer.append(y.getFishId());
            }
            return stringBuffer.toString();
        }else{
            return "";
        }
    }

    //**************鱼获***************//
    private String airPressure;//气压
    private String combinationId;//组合的钓法ID
    private String combinationName;//组合的钓法名称
    private String fishCommonName;//鱼种名字
    private String fishId;//鱼种ID
    private String fishName;//鱼种名
    private String fishPic;//鱼种图片
    private String fishWeight;//鱼种重量
    private String fishLength;//鱼种长度
    private String waterTemperature;//水温

    private String waveHeight;//浪高
    private String weatherCode;//天气ID
    private String windDirection;//风向
    private String wind;//风
    private int windAngle;//风角度


    public String getMethodId() {
        return methodId;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    /**
     * Leaves every field at its default, so id, customerId and the JSON fields are null and status
     * is 0, which matches no STATUS_ constant.
     */
    public LuramateSpotViewsBean(){

    }

    /**
     * Starts a new record with a fresh id, the customer id from SpUtil and the current time in
     * milliseconds.
     */
    public LuramateSpotViewsBean(int type,String journeyId, String journeySpotId, String spotName,
                                 double latitude,double longitude, String cityName, String cityPic,
                                 String content){
       // A random UUID with its four hyphens removed, leaving 32 hexadecimal characters.
       this.id= UUID.randomUUID().toString().replace("-","");
       this.customerId= SpUtil.getCustomerId();
       this.status=1;
       this.type=type;
       this.journeyId=journeyId;
       this.journeySpotId=journeySpotId;
       this.createDate= System.currentTimeMillis();
       this.spotName=spotName;
       this.cityName=cityName;
       this.cityPic=cityPic;
       this.content=content;
       this.latitude=latitude;
       this.longitude=longitude;
    }

    /**
     * Stores the given text in pic unchanged, the same as setPic.
     */
    public void setUrlList(String picList){
        this.pic=picList;
    }

    /**
     * Only an uploaded record moves to STATUS_EDIT; a record at STATUS_NEW or STATUS_DELETE keeps
     * its status, so a new record edited before upload stays new. cityName is not changed here.
     */
    public void reEdit(String content,double latitude,double longitude, String  cityPic, String  spotName){
        if(getStatus()==STATUS_UPLOADED){
            setStatus(STATUS_EDIT);
        }
        this.content=content;
        this.latitude=latitude;
        this.longitude=longitude;
        this.cityPic=cityPic;
        this.spotName=spotName;
    }



    /**
     * With a null bean, the four fish identity fields keep their old values; weight, length and
     * the combination are set in every case.
     */
    public void initFishInfo(FishKindBean bean,String fishWeight, String fishLength,String combinationId, String combinationName){
        if(bean!=null){
            fishCommonName=bean.getCommonName();
            fishId=bean.getFishId();
            fishName=bean.getFishName();
            fishPic=bean.getSmallFishPic();
        }
        // Concatenating with an empty string turns a null argument into the text null rather than
        // a null field.
        this.fishWeight=fishWeight+"";
        this.fishLength=fishLength+"";

        this.combinationId=combinationId;
        this.combinationName=combinationName;

    }

    /**
     * Fills the weather fields from two sources: wave height and water temperature come from
     * allWaterWeatherBean, the rest from allWeatherBean. A null source leaves its fields null and
     * the wind angle at 0.
     */
    public void setWeather(AllWeatherBean allWeatherBean,
                           AllWeatherBean allWaterWeatherBean){
        setWeatherCode(allWeatherBean==null?null:allWeatherBean.getWeatherCode());
        // Adding an empty string stores the text form of whatever the getter returns.
        setWaveHeight(allWaterWeatherBean==null?null:allWaterWeatherBean.getWaveHeight()+"");
        setAirPressure(allWeatherBean==null?null:allWeatherBean.getAirPressure()+"");
        setWindDirection(allWeatherBean==null?null:allWeatherBean.getWindDirection());
        setWind(allWeatherBean==null?null:allWeatherBean.getWind());
        // Integer.parseInt throws NumberFormatException when the angle text is null, blank or not
        // a whole decimal number, so water temperature, feels-like and air temperature, which are
        // set below, then keep their old values.
        setWindAngle(allWeatherBean==null?0:Integer.parseInt(allWeatherBean.getWindAngle()));
        setWaterTemperature(allWaterWeatherBean==null?null:allWaterWeatherBean.getWaterTemp());
        setFeelLike(allWeatherBean==null?null:allWeatherBean.getFeelLike());
        setTemperature(allWeatherBean==null?null:allWeatherBean.getTemp());
    }

    public String getAirPressure() {
        return airPressure;
    }

    public void setAirPressure(String airPressure) {
        this.airPressure = airPressure;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityPic() {
        return cityPic;
    }

    public void setCityPic(String cityPic) {
        this.cityPic = cityPic;
    }

    public String getCombinationId() {
        return combinationId;
    }

    public void setCombinationId(String combinationId) {
        this.combinationId = combinationId;
    }

    public String getCombinationName() {
        return combinationName;
    }

    public void setCombinationName(String combinationName) {
        this.combinationName = combinationName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getFeelLike() {
        return feelLike;
    }

    public void setFeelLike(String feelLike) {
        this.feelLike = feelLike;
    }

    public String getFishCommonName() {
        return fishCommonName;
    }

    public void setFishCommonName(String fishCommonName) {
        this.fishCommonName = fishCommonName;
    }

    public String getFishId() {
        return fishId;
    }

    public void setFishId(String fishId) {
        this.fishId = fishId;
    }

    public String getFishLength() {
        return fishLength;
    }

    public void setFishLength(String fishLength) {
        this.fishLength = fishLength;
    }

    public String getFishName() {
        return fishName;
    }

    public void setFishName(String fishName) {
        this.fishName = fishName;
    }

    public String getFishPic() {
        return fishPic;
    }

    public void setFishPic(String fishPic) {
        this.fishPic = fishPic;
    }

    public String getFishWeight() {
        return fishWeight;
    }

    public void setFishWeight(String fishWeight) {
        this.fishWeight = fishWeight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public String getJourneySpotId() {
        return journeySpotId;
    }

    public void setJourneySpotId(String journeySpotId) {
        this.journeySpotId = journeySpotId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSpotName() {
        return spotName;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWaterTemperature() {
        return waterTemperature;
    }

    public void setWaterTemperature(String waterTemperature) {
        this.waterTemperature = waterTemperature;
    }

    public String getWaveHeight() {
        return waveHeight;
    }

    public void setWaveHeight(String waveHeight) {
        this.waveHeight = waveHeight;
    }

    public String getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(String weatherCode) {
        this.weatherCode = weatherCode;
    }

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public int getWindAngle() {
        return windAngle;
    }

    public void setWindAngle(int windAngle) {
        this.windAngle = windAngle;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    /**
     * One entry of comboEquips; model tells methods from tackle for getTackle, getTackleId and
     * getFishMethod, and the type text is set only by setFishMethodAndTackle.
     */
    public static class FishingMethodAndTackle{
        private String id;
        private String name;
        private String type;
        private String pic;
        private int model;   //1渔具2钓法

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getModel() {
            return model;
        }

        public void setModel(int model) {
            this.model = model;
        }
    }

    /**
     * A fish entry that dataCoverToDb copies into a FishSpeciesBean (id, name and pic) for the
     * fishes JSON.
     */
    public static class TargetFish{

        private String id;
        private String name;
        private String pic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }

}
