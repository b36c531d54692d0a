/*
 * Groups four card order values, all kept as strings, with plain getters and setters and no
 * parsing or validation.
 */
package com.zalvalio.cheers.entity;

public class GetcardOrdersaveBody {

    private String cardCode;
    /**
     * Kept as a String, so any numeric form or formatting of the price is left to whoever sets or
     * reads it.
     */
    private String cardPrice;
    private String payType;
    private String cardTimeType;

    public String getCardTimeType() {
        return cardTimeType;
    }

    public void setCardTimeType(String cardTimeType) {
        this.cardTimeType = cardTimeType;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCardPrice() {
        return cardPrice;
    }

    public void setCardPrice(String cardPrice) {
        this.cardPrice = cardPrice;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

}
