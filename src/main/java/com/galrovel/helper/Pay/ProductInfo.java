/*
 * A plain holder for one product's code, title, dec and price text.
 */
package com.galrovel.helper.Pay;

public class ProductInfo {
    public String code;
    public String title;
    public String dec;
    public String priceStr;
}
