/*
 * A VAMRequest subtype that adds no fields or methods of its own.
 */
package com.lanrodex.pluginlib.request.vam;

public class NetworkListingAggregatesGetCountsRequest extends VAMRequest
{
}
