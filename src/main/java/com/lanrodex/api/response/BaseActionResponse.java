package com.lanrodex.api.response;

import com.lanrodex.api.entity.LanrodexEntity;

/**
 * Adds nothing to LanrodexEntity and serves only to tag a type.
 */
public interface BaseActionResponse extends LanrodexEntity
{
}
