/*
 * Adds no fields to VAMRequest and carries only the inherited source and authority.
 */
package com.lanrodex.pluginlib.request.vam;

public class SellerListingsGetAllRequest extends VAMRequest {

}
