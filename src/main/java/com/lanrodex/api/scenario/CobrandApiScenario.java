/*
 * Maps four cobrand request types, each keyed by affiliate id, onto reflected public or private
 * API methods. perform() first calls the overridden setSigningStrategy, which picks the URL path
 * from the request's runtime type (and, for opt-ins, an lcid query parameter) before the base
 * class signs it. perform() then matches the same type to choose the Method, its arguments and a
 * result placeholder, and hands off to processRequest. The constructor used decides whether
 * mApiPublic or mApiPrivate is set, and that object receives the reflected call.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.entity.response.LanrodexCobrandConfiguration;
import com.lanrodex.api.entity.response.LanrodexCobrandMembershipList;
import com.lanrodex.api.entity.response.LanrodexCobrandOpInsList;
import com.lanrodex.api.entity.response.LanrodexCobrandTicketList;
import com.lanrodex.api.request.Private.internal.CobrandMembershipsByAffiliateIdApiRequest;
import com.lanrodex.api.request.Private.internal.CobrandSeasonTicketsByAffiliateIdApiRequest;
import com.lanrodex.api.request.Public.internal.CobrandGetConfigurationByAffiliateIdApiRequest;
import com.lanrodex.api.request.Public.internal.CobrandGetOptInsApiRequest;
import com.lanrodex.api.response.CobrandConfigurationApiResponse;
import com.lanrodex.api.response.CobrandMembershipListApiResponse;
import com.lanrodex.api.response.CobrandOptInsListResponse;
import com.lanrodex.api.response.CobrandSeasonTicketListApiResponse;
import com.lanrodex.pluginlib.entity.QueryParam;
import com.lanrodex.pluginlib.request.AuthRequest;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class CobrandApiScenario extends BaseApiScenario {

    private static final String TAG = "COBRAND_SCENARIO";

    /**
     * The public constructor serves configuration and opt-in requests. Their Method objects are
     * declared on LanrodexApiPublic.
     */
    public CobrandApiScenario(LanrodexApiPublic apiPublic, AuthRequest req) {
        super(req);
        mApiPublic = apiPublic;
    }

    /**
     * The private constructor serves membership and season-ticket requests. Invoking their
     * LanrodexApiPrivate methods on a public API object fails and is reported as code 600.
     */
    public CobrandApiScenario(LanrodexApiPrivate apiPrivate, AuthRequest req) {
        super(req);
        mApiPrivate = apiPrivate;
    }

    /**
     * The Method handles are resolved once when the class loads; if a lookup fails, the static
     * block only prints the stack trace and the field stays null.
     */
    private static Method METHOD_COBRAND_OPTINS;
    private static Method METHOD_COBRAND_CONFIGURATION;
    private static Method METHOD_COBRAND_MEMBERSHIPS;
    private static Method METHOD_SEASON_TICKETS_BY_AFFILIATE;

    static {
        try {
            // Parameter types must match the interface declaration; the order affiliate id, LCID,
            // signature matches the argument array built for opt-in requests.
            METHOD_COBRAND_OPTINS = LanrodexApiPublic.class.getMethod("getCobrandOptIns",
                    int.class, int.class,
                    String.class);
            METHOD_COBRAND_CONFIGURATION = LanrodexApiPublic.class.getMethod(
                    "getCobrandConfiguration", int.class, String.class);
            // These two are looked up on LanrodexApiPrivate, so they only work with a scenario
            // built through the private constructor.
            METHOD_COBRAND_MEMBERSHIPS = LanrodexApiPrivate.class.getMethod(
                    "getCobrandMembershipsByAffiliateId", int.class, String.class);
            METHOD_SEASON_TICKETS_BY_AFFILIATE = LanrodexApiPrivate.class.getMethod(
                    "getCobrandSeasonTicketsByAffiliateId", int.class, String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void perform() {
        authType = AUTH_TYPE_PUBLIC;
        // Signing comes before the branches because setSigningStrategy sets mUrl itself from the
        // request type; every call passes the resulting signature as its last argument.
        String signatures = setSigningStrategy();
        if (mRequest instanceof CobrandMembershipsByAffiliateIdApiRequest) {
            // Membership and season-ticket lookups are flagged private; configuration and opt-ins
            // stay public.
            authType = AUTH_TYPE_PRIVATE;
            setupCall(new CobrandMembershipListApiResponse(), METHOD_COBRAND_MEMBERSHIPS,
                    new Object[]{
                            ((CobrandMembershipsByAffiliateIdApiRequest) mRequest).getAffiliateId(),
                            signatures
                    }, new LanrodexCobrandMembershipList());
        } else if (mRequest instanceof CobrandSeasonTicketsByAffiliateIdApiRequest) {
            authType = AUTH_TYPE_PRIVATE;
            setupCall(new CobrandSeasonTicketListApiResponse(),
                    METHOD_SEASON_TICKETS_BY_AFFILIATE, new Object[]{
                            ((CobrandSeasonTicketsByAffiliateIdApiRequest) mRequest)
                                    .getAffiliateId(),
                            signatures
                    }, new LanrodexCobrandTicketList());
        } else if (mRequest instanceof CobrandGetConfigurationByAffiliateIdApiRequest) {
            authType = AUTH_TYPE_PUBLIC;
            setupCall(new CobrandConfigurationApiResponse(), METHOD_COBRAND_CONFIGURATION,
                    new Object[]{
                            ((CobrandGetConfigurationByAffiliateIdApiRequest) mRequest)
                                    .getAffiliateId(), signatures
                    }, new LanrodexCobrandConfiguration());
        } else if (mRequest instanceof CobrandGetOptInsApiRequest) {
            authType = AUTH_TYPE_PUBLIC;
            setupCall(new CobrandOptInsListResponse(), METHOD_COBRAND_OPTINS, new Object[]{
                    ((CobrandGetOptInsApiRequest) mRequest).getAffiliateId(),
                    ((CobrandGetOptInsApiRequest) mRequest).getLCID(), signatures
            }, new LanrodexCobrandOpInsList());
        }
        System.out.println("calling get");
        processRequest();
    }

    @Override
    public String setSigningStrategy() {
        if (mRequest instanceof CobrandGetConfigurationByAffiliateIdApiRequest) {
            // With affiliate id 12 this gives "/Internal/Cobrand/12".
            mUrl = "/Internal/Cobrand/{AFFILIATE_ID}".replace("{AFFILIATE_ID}",
                    String.valueOf(((CobrandGetConfigurationByAffiliateIdApiRequest) mRequest)
                            .getAffiliateId()));
        } else if (mRequest instanceof CobrandGetOptInsApiRequest) {
            mUrl = "/Internal/Cobrand/GetOptIns/{AFFILIATE_ID}".replace("{AFFILIATE_ID}",
                    String.valueOf(((CobrandGetOptInsApiRequest) mRequest).getAffiliateId()));
            // A fresh list replaces any earlier params, so the lcid becomes part of the signature,
            // e.g. LCID 1033 is signed as lcid=1033.
            params = new ArrayList<QueryParam>();
            QueryParam lcidQuery = new QueryParam("lcid", String
                    .valueOf(((CobrandGetOptInsApiRequest) mRequest).getLCID()));
            params.add(lcidQuery);
        } else if (mRequest instanceof CobrandMembershipsByAffiliateIdApiRequest) {
            mUrl = "/PrivateInternal/Cobrand/Memberships/{AFFILIATE_ID}".replace("{AFFILIATE_ID}",
                    String.valueOf(((CobrandMembershipsByAffiliateIdApiRequest) mRequest)
                            .getAffiliateId()));
        } else if (mRequest instanceof CobrandSeasonTicketsByAffiliateIdApiRequest) {
            mUrl = "/PrivateInternal/Cobrand/SeasonTickets/{AFFILIATE_ID}".replace("{AFFILIATE_ID}",
                    String.valueOf(((CobrandSeasonTicketsByAffiliateIdApiRequest) mRequest)
                            .getAffiliateId()));
        }
        // The base class signs using the mUrl and params set above.
        return super.setSigningStrategy();
    }

}
