/*
 * Holds one private status string with no constructor or accessor.
 */
package com.raldarel.kchat.core.model;

public class Status {

	private String status;

}
