/*
 * Stand-in for io.agora.api.example.common.model.GlobalSettings (Agora example code, no artifact):
 * the room creates one and keeps it; it reads no setting from it.
 */
package io.agora.api.example.common.model;

public class GlobalSettings {
}
