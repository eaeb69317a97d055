package io.realm;

/**
 * Stand-in for Realm (served, but its native core does not load on the JVM): marks a class whose
 * objects the store holds.
 */
public interface RealmModel {
}
