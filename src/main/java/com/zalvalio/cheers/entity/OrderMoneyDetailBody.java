/*
 * Request body of the order price preview: the goods lines and whether balance and beans are used.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class OrderMoneyDetailBody {
    private List<ScEcomOrderssaveBody.OrderDetailParamsListDTO> orderDetailParamsList;
    private String jifen;
    private String yue;

    public List<ScEcomOrderssaveBody.OrderDetailParamsListDTO> getOrderDetailParamsList() {
        return orderDetailParamsList;
    }

    public void setOrderDetailParamsList(List<ScEcomOrderssaveBody.OrderDetailParamsListDTO> orderDetailParamsList) {
        this.orderDetailParamsList = orderDetailParamsList;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getYue() {
        return yue;
    }

    public void setYue(String yue) {
        this.yue = yue;
    }
}
