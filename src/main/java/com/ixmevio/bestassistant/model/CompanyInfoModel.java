/*
 * Holds the company home page content: a code and desc pair and a payload with the company name, a
 * company description, a product description and two image lists. The company and product image
 * types have identical id and address fields but are separate classes, so a list of one cannot be
 * assigned to the other.
 */
package com.ixmevio.bestassistant.model;

import java.util.List;

/**
 * 公司主页(companyindex/)
 */
public class CompanyInfoModel {

    private String code;
    private String desc;
    /**
     * Null until setData runs.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String companyname;
        /**
         * companydesc and productdesc are independent strings; neither is derived from the image
         * lists.
         */
        private String companydesc;
        private String productdesc;
        /**
         * Both image-list getters return the stored lists themselves, and either may be null until
         * its setter runs.
         */
        private List<CompanyimgsBean> companyimgs;
        private List<ProductimgsBean> productimgs;

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getCompanydesc() {
            return companydesc;
        }

        public void setCompanydesc(String companydesc) {
            this.companydesc = companydesc;
        }

        public String getProductdesc() {
            return productdesc;
        }

        public void setProductdesc(String productdesc) {
            this.productdesc = productdesc;
        }

        public List<CompanyimgsBean> getCompanyimgs() {
            return companyimgs;
        }

        public void setCompanyimgs(List<CompanyimgsBean> companyimgs) {
            this.companyimgs = companyimgs;
        }

        public List<ProductimgsBean> getProductimgs() {
            return productimgs;
        }

        public void setProductimgs(List<ProductimgsBean> productimgs) {
            this.productimgs = productimgs;
        }

        /**
         * Company picture: an id and an address, both as strings.
         */
        public static class CompanyimgsBean {

            private String id;
            private String address;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * Product picture with the same two fields as CompanyimgsBean; code that handles both must
         * treat them as distinct types.
         */
        public static class ProductimgsBean {

            private String id;
            private String address;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
