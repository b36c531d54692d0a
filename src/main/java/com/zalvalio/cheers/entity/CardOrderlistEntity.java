/*
 * One card of the card list call (a membership card for cardTimeType 2): code, name, price and
 * how many days it lasts.
 */
package com.zalvalio.cheers.entity;

public class CardOrderlistEntity {
    public static class DataDTO {
        private String cardCode;
        private String cardName;
        private String cardPrice;
        private String cardTime;

        public String getCardCode() {
            return cardCode;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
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
    }
}
