/*
 * Holds one store-info result as a mutable bean: three numeric codes typed as the abstract Number,
 * and two String fields.
 */
package com.biz.centerdocker.domain.catalog;

public class StoreInfoResponse {
    /**
     * Because the field is typed as Number, any subclass may be stored. Equals between different
     * subclasses, such as Integer 1 and Long 1, is false, so compare through longValue() or a
     * similar method.
     */
    private Number sme58hproc;
    private Number sme58hcity;
    private Number sme58hpref;
    private String mcdl01;
    private String smmcu;

    public StoreInfoResponse() {
    }

    public Number getSme58hproc() {
        return this.sme58hproc;
    }

    public void setSme58hproc(Number sme58hproc) {
        this.sme58hproc = sme58hproc;
    }

    public Number getSme58hcity() {
        return this.sme58hcity;
    }

    public void setSme58hcity(Number sme58hcity) {
        this.sme58hcity = sme58hcity;
    }

    public Number getSme58hpref() {
        return this.sme58hpref;
    }

    public void setSme58hpref(Number sme58hpref) {
        this.sme58hpref = sme58hpref;
    }

    public String getMcdl01() {
        return this.mcdl01;
    }

    public void setMcdl01(String mcdl01) {
        this.mcdl01 = mcdl01;
    }

    public String getSmmcu() {
        return this.smmcu;
    }

    public void setSmmcu(String smmcu) {
        this.smmcu = smmcu;
    }
}
