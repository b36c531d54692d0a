/*
 * Reply data of a started room game: its code.
 */
package com.zalvalio.cheers.entity;

public class ScWineRaceGameaddEntity {
    public static class DataDTO {
        private String rgCode;

        public String getRgCode() {
            return rgCode;
        }

        public void setRgCode(String rgCode) {
            this.rgCode = rgCode;
        }
    }
}
