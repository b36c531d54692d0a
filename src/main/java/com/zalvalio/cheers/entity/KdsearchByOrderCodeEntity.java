/*
 * Shipment tracking of an order: company, bill number and the tracking steps.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class KdsearchByOrderCodeEntity {
    public static class DataDTO {
        private String company;
        private String billno;
        private List<ListDTO> list;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {
            private String time;
            private String context;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }
        }
    }
}
