/*
 * Member counts of a party room: on the seats, watching, waiting for review.
 */
package com.zalvalio.cheers.entity;

public class RaceUserNumsEntity {
    public static class DataDTO {
        private int onRace;
        private int onLook;
        private int toCheck;

        public int getOnRace() {
            return onRace;
        }

        public void setOnRace(int onRace) {
            this.onRace = onRace;
        }

        public int getOnLook() {
            return onLook;
        }

        public void setOnLook(int onLook) {
            this.onLook = onLook;
        }

        public int getToCheck() {
            return toCheck;
        }

        public void setToCheck(int toCheck) {
            this.toCheck = toCheck;
        }
    }
}
