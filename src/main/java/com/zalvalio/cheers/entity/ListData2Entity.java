/*
 * The gold-bean ledger: data.account.list of movements.
 */
package com.zalvalio.cheers.entity;

import java.util.List;

public class ListData2Entity {
    public static class DataBean {
        private AccountBean account;

        public AccountBean getAccount() {
            return account;
        }

        public void setAccount(AccountBean account) {
            this.account = account;
        }

        public static class AccountBean {
            private List<AccountInfo> list;

            public List<AccountInfo> getList() {
                return list;
            }

            public void setList(List<AccountInfo> list) {
                this.list = list;
            }

            public static class AccountInfo {
                private String acMoney;
                private String acDes;
                private String cname;
                private String createTime;

                public String getAcMoney() {
                    return acMoney;
                }

                public void setAcMoney(String acMoney) {
                    this.acMoney = acMoney;
                }

                public String getAcDes() {
                    return acDes;
                }

                public void setAcDes(String acDes) {
                    this.acDes = acDes;
                }

                public String getCname() {
                    return cname;
                }

                public void setCname(String cname) {
                    this.cname = cname;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }
        }
    }
}
