/*
 * A stand-in for the marketplace REST server, written from the app's callers.
 * The signed-in user's own data: GET /PrivateInternal/User/Roles (LanrodexApiPrivate.userGetUserRoles,
 * read by UserScenario through LanrodexUserRoleResponseEntity, a PagedResponse).
 */
package com.lanrodex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanrodex.stubserver.StubState.User;

public class UserEndpoints {

    /**
     * The JSON name of a role's name inside each "Results" item; it must equal the
     * @SerializedName of LanrodexUserRole's name field.
     */
    public static final String ROLE_NAME = "Name";

    private final AuthEndpoints mAuth;

    public UserEndpoints(AuthEndpoints auth) {
        mAuth = auth;
    }

    public void register(Router router) {
        router.add("GET", "/PrivateInternal/User/Roles", this::roles);
    }

    /**
     * {"Results":[{"Name":"Seller"},{"Name":"PowerSeller"}], paging fields}, for the user whose
     * access token signs the call.
     */
    private Reply roles(Call call) {
        User user = mAuth.user(call);
        JsonArray roles = new JsonArray();
        for (String role : user.mRoles) {
            JsonObject item = new JsonObject();
            item.addProperty(ROLE_NAME, role);
            roles.add(item);
        }
        return Reply.json(200, Reply.page(roles, call.query("page"), 0));
    }
}
