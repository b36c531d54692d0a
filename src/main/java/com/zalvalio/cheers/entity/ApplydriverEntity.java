/*
 * Holds one application record as twenty-five String properties, each with a getter and setter
 * that read or write only its own field. Nothing is computed, validated or shared between
 * properties. An empty string, null or any other text is stored as given and returned unchanged.
 * Fields are declared in three clusters with accessors between them; the order has no effect,
 * because the class keeps no state that depends on call order.
 */
package com.zalvalio.cheers.entity;

/**
 * No constructor is declared, so the default one leaves every field null, and instances are filled
 * only through setters.
 */
public class ApplydriverEntity {
    /**
     * 车牌号
     */
    private String carNumber;
    /**
     * 运营证
     */
    private String operationCert;
    /**
     * 物流合同
     */
    private String contractPhoto;
    /**
     * 运营证面
     */
    private String caeCertBack;
    /**
     * 车身照
     */
    private String carPhoto;
    /**
     * 车厢容量
     */
    private String carBearVolume;
    /**
     * 中队名称
     */
    private String carTeamName;
    /**
     * 技能名称
     */
    private String cateName;
    /**
     * 技能
     */
    private String realSkill;
    /**
     * 地址
     */
    private String addrAddr;

    /**
     * 手机号
     */
    private String userMobile;
    /**
     * 车证
     */
    private String carCert;
    /**
     * a证反面
     */
    private String driverLicenseBack;
    /**
     * a证正面
     */
    private String driverLicenseFront;

    /**
     * Every getter returns its field as stored: a caller that never set carNumber gets null, and
     * an empty string set earlier comes back empty rather than null.
     */
    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarTeamName() {
        return carTeamName;
    }

    public void setCarTeamName(String carTeamName) {
        this.carTeamName = carTeamName;
    }

    public String getOperationCert() {
        return operationCert;
    }

    public void setOperationCert(String operationCert) {
        this.operationCert = operationCert;
    }

    public String getContractPhoto() {
        return contractPhoto;
    }

    public void setContractPhoto(String contractPhoto) {
        this.contractPhoto = contractPhoto;
    }

    public String getCaeCertBack() {
        return caeCertBack;
    }

    public void setCaeCertBack(String caeCertBack) {
        this.caeCertBack = caeCertBack;
    }

    public String getCarPhoto() {
        return carPhoto;
    }

    public void setCarPhoto(String carPhoto) {
        this.carPhoto = carPhoto;
    }

    public String getCarBearVolume() {
        return carBearVolume;
    }

    public void setCarBearVolume(String carBearVolume) {
        this.carBearVolume = carBearVolume;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getRealSkill() {
        return realSkill;
    }

    public void setRealSkill(String realSkill) {
        this.realSkill = realSkill;
    }

    public String getAddrAddr() {
        return addrAddr;
    }

    public void setAddrAddr(String addrAddr) {
        this.addrAddr = addrAddr;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    /**
     * 申请类型
     */
    private String applyType;

    /**
     * applyType and applyStatus are free text; no set of allowed values is enforced here, so
     * comparing them against expected codes is left to callers.
     */
    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    /**
     * 车证
     */
    public String getCarCert() {
        // The photo and certificate properties are plain strings. Whether they hold a path, a link
        // or encoded data is decided entirely by the code that sets them.
        return carCert;
    }

    public void setCarCert(String carCert) {
        this.carCert = carCert;
    }

    /**
     * A证反面
     */
    public String getDriverLicenseBack() {
        return driverLicenseBack;
    }

    public void setDriverLicenseBack(String driverLicenseBack) {
        this.driverLicenseBack = driverLicenseBack;
    }

    /**
     * A证正面
     */
    public String getDriverLicenseFront() {
        return driverLicenseFront;
    }

    public void setDriverLicenseFront(String driverLicenseFront) {
        this.driverLicenseFront = driverLicenseFront;
    }

    /**
     * 申请单号
     */
    private String aCode;
    /**
     * 用户唯一编码
     */
    private String userCode;
    /**
     * 实名认证名字
     */
    private String realName;
    /**
     * 身份证
     */
    private String idCardNumber;
    /**
     * 身份证照
     */
    private String idCardFrontPhoto;
    /**
     * 身份证反面
     */
    private String idCardBackPhoto;
    /**
     * 车型
     */
    private String carType;
    /**
     * 载重
     */
    private String carBearWeight;
    /**
     * 实名个人简介
     */
    private String realProfile;
    /**
     * 申请状态
     */
    private String applyStatus;


    /**
     * The accessor pair for field aCode is spelled getACode and setACode. Under JavaBeans naming
     * rules, a tool that finds properties through accessors sees a property named ACode, while
     * code that reads fields directly sees aCode.
     */
    public String getACode() {
        return aCode;
    }

    public void setACode(String aCode) {
        this.aCode = aCode;
    }

    /**
     * userCode and aCode are independent strings; nothing here generates them, checks them or
     * links them to each other.
     */
    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getIdCardFrontPhoto() {
        return idCardFrontPhoto;
    }

    public void setIdCardFrontPhoto(String idCardFrontPhoto) {
        this.idCardFrontPhoto = idCardFrontPhoto;
    }

    public String getIdCardBackPhoto() {
        return idCardBackPhoto;
    }

    public void setIdCardBackPhoto(String idCardBackPhoto) {
        this.idCardBackPhoto = idCardBackPhoto;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarBearWeight() {
        return carBearWeight;
    }

    public void setCarBearWeight(String carBearWeight) {
        this.carBearWeight = carBearWeight;
    }

    public String getRealProfile() {
        return realProfile;
    }

    public void setRealProfile(String realProfile) {
        this.realProfile = realProfile;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    /**
     * Status is writable like every other property, so an instance can carry any mix of status and
     * filled-in fields; nothing ties applyStatus to which documents are present.
     */
    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }
}
