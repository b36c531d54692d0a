/*
 * Request body that creates a shop order: address, payment type, remarks, balance and bean use,
 * and the goods lines.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class ScEcomOrderssaveBody {
    private String addressId;
    private int payType;
    private String remarks;
    private String jifen;
    private String yue;
    private List<OrderDetailParamsListDTO> orderDetailParamsList;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    public List<OrderDetailParamsListDTO> getOrderDetailParamsList() {
        return orderDetailParamsList;
    }

    public void setOrderDetailParamsList(List<OrderDetailParamsListDTO> orderDetailParamsList) {
        this.orderDetailParamsList = orderDetailParamsList;
    }

    public static class OrderDetailParamsListDTO {
        private String gcode;
        private int gorderCount;
        private String shoppingcartId;
        private String remarks;

        public String getGcode() {
            return gcode;
        }

        public void setGcode(String gcode) {
            this.gcode = gcode;
        }

        public int getGorderCount() {
            return gorderCount;
        }

        public void setGorderCount(int gorderCount) {
            this.gorderCount = gorderCount;
        }

        public String getShoppingcartId() {
            return shoppingcartId;
        }

        public void setShoppingcartId(String shoppingcartId) {
            this.shoppingcartId = shoppingcartId;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
