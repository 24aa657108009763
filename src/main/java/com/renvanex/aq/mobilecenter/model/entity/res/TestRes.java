/*
 * Declares no fields or methods, so an instance carries no data at all.
 */
package com.renvanex.aq.mobilecenter.model.entity.res;

public class TestRes {
}
