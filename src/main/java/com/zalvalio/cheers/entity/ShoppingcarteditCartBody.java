/*
 * Holds a detailCode and a shopNum quantity. shopNum is an int, so it reads 0 until set, and zero
 * or negative values are stored without any check.
 */
package com.zalvalio.cheers.entity;

/**
 * 购物车数量修改接口
 */
public class ShoppingcarteditCartBody {

    private String detailCode;
    private int shopNum;

    public String getDetailCode() {
        return detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    public int getShopNum() {
        return shopNum;
    }

    public void setShopNum(int shopNum) {
        this.shopNum = shopNum;
    }
}
