/*
 * Models a navigation menu as four nested layers: the outer bean holds a Result, which holds a
 * DataBean, which holds one menu bean each for scenic, museum and zhanlan entries. Each menu bean
 * pairs a menu string with a sub_menu list. Every nested class is a non-static inner class, so
 * each instance is tied to an enclosing instance, and code outside must create one as outer.new
 * Inner().
 */
package com.jalvino.thailandtong.model.bean.response.ImpressionResponse;

import com.jalvino.thailandtong.model.bean.response.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class NavMeum extends BaseResponseBean {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }


    /**
     * Because Result is an inner class, Java serialization of a Result also writes the hidden
     * reference to its enclosing NavMeum.
     */
    public class Result implements  Serializable {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Any of the three menu fields stays null if it was never set.
         */
        public class DataBean implements  Serializable{

            private ScenicBean scenic;
            private MuseumBean museum;
            private ZhanlanBean zhanlan;

            public ScenicBean getScenic() {
                return scenic;
            }

            public void setScenic(ScenicBean scenic) {
                this.scenic = scenic;
            }

            public MuseumBean getMuseum() {
                return museum;
            }

            public void setMuseum(MuseumBean museum) {
                this.museum = museum;
            }

            public ZhanlanBean getZhanlan() {
                return zhanlan;
            }

            public void setZhanlan(ZhanlanBean zhanlan) {
                this.zhanlan = zhanlan;
            }

            public class ScenicBean implements  Serializable{

                private String menu;
                /**
                 * The wildcard element type means callers get elements as Object and must cast
                 * them. The museum and zhanlan beans differ here, since their lists hold
                 * TypeSelect.
                 */
                private List<?> sub_menu;

                public String getMenu() {
                    return menu;
                }

                public void setMenu(String menu) {
                    this.menu = menu;
                }

                public List<?> getSub_menu() {
                    return sub_menu;
                }

                public void setSub_menu(List<?> sub_menu) {
                    this.sub_menu = sub_menu;
                }
            }

            public class MuseumBean implements  Serializable{

                private String menu;
                private List<TypeSelect> sub_menu;

                public String getMenu() {
                    return menu;
                }

                public void setMenu(String menu) {
                    this.menu = menu;
                }

                public List<TypeSelect> getSub_menu() {
                    return sub_menu;
                }

                public void setSub_menu(List<TypeSelect> sub_menu) {
                    this.sub_menu = sub_menu;
                }


            }
            /**
             * Has the same shape as MuseumBean but is a separate class, so a MuseumBean cannot be
             * passed where a ZhanlanBean is expected.
             */
            public class ZhanlanBean implements  Serializable{

                private String menu;
                private List<TypeSelect> sub_menu;

                public String getMenu() {
                    return menu;
                }

                public void setMenu(String menu) {
                    this.menu = menu;
                }

                public List<TypeSelect> getSub_menu() {
                    return sub_menu;
                }

                public void setSub_menu(List<TypeSelect> sub_menu) {
                    this.sub_menu = sub_menu;
                }

            }
        }
    }
}
