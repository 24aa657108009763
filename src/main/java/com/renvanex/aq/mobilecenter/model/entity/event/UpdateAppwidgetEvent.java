/*
 * An empty marker class; only its type is meaningful.
 */
package com.renvanex.aq.mobilecenter.model.entity.event;

public class UpdateAppwidgetEvent {
}
