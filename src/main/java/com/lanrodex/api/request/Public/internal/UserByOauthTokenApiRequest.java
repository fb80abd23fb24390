/*
 * Declares an empty class with no fields, no methods and no supertype other than Object.
 */
package com.lanrodex.api.request.Public.internal;

public class UserByOauthTokenApiRequest
{
}
