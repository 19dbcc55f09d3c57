/*
 * Registers a Firebase messaging service that adds no behavior of its own.
 */
package com.talnero.playit.service;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseMessageService extends FirebaseMessagingService {
}
