package com.alritra.gamesdk.pay.model;

/** Stand-in for the maker's game SDK (not served): the pay channel of a purchase. */
public class PayType {
    public String paytype;
}
