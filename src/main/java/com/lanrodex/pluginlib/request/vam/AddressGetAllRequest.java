/*
 * A VAMRequest subtype that adds no fields or methods of its own.
 */
package com.lanrodex.pluginlib.request.vam;

public class AddressGetAllRequest extends VAMRequest
{
}
