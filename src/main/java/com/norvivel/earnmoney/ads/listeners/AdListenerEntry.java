package com.norvivel.earnmoney.ads.listeners;

/**
 * The element type of AppState.listeners. Nothing adds to or reads that list, so an entry has no
 * members.
 */
public class AdListenerEntry {
}
