/*
 * One gold-bean recharge package: code, price, beans, bonus flag and the selection state of the list.
 */
package com.zalvalio.cheers.entity;

public class ChargeListEntity {
    public static class DataDTO {
        private String cardCode;
        private String cardPrice;
        private String cardTime;
        private int cardGave3;
        private boolean isSelected;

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

        public String getCardTime() {
            return cardTime;
        }

        public void setCardTime(String cardTime) {
            this.cardTime = cardTime;
        }

        public int getCardGave3() {
            return cardGave3;
        }

        public void setCardGave3(int cardGave3) {
            this.cardGave3 = cardGave3;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }
}
