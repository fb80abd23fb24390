package com.lanrodex.pluginnative.request;

import com.lanrodex.pluginlib.request.AuthRequest;

/**
 * This is a marker interface for the {@link com.lanrodex.pluginlib.request.AuthRequest} objects of
 * the plugin-native module.
 */
public interface NativeRequest extends AuthRequest {

}
