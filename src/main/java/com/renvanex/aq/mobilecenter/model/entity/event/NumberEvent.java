/*
 * Has no fields or methods; its type is its only content.
 */
package com.renvanex.aq.mobilecenter.model.entity.event;

public class NumberEvent {
}
