package com.alritra.gamesdk.event.data;

import java.util.Map;

/** Stand-in for the maker's game SDK (not served): a purchase request. */
public class PayEventData {
    public enum ProductType {
        INAPP,
        SUBS
    }

    public static class PayReq {
        public String prodName;
        public String prodCount;
        public String prodId;
        public String offerToken;
        public Map<String, String> extra;
        public ProductType productType = ProductType.INAPP;
    }

    public static class PayData {
        public PayReq payReq;
    }
}
