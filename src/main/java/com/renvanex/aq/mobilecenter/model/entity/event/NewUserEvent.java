package com.renvanex.aq.mobilecenter.model.entity.event;

/**
 * Carries no data; posted when a user has logged in so the token account is built for that user.
 */
public class NewUserEvent {
}
