package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.entity.response.LanrodexCategory;
import com.lanrodex.api.entity.response.LanrodexCategoryList;
import com.lanrodex.api.request.Public.CategoryByChildrenApiRequest;
import com.lanrodex.api.request.Public.CategoryByCountryApiRequest;
import com.lanrodex.api.request.Public.CategoryByIdApiRequest;
import com.lanrodex.api.request.Public.CategoryByParentApiRequest;
import com.lanrodex.api.response.CategoryApiResponse;
import com.lanrodex.api.response.CategoryListApiResponse;
import com.lanrodex.pluginlib.request.AuthRequest;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Scenario for handling
 * {@link com.lanrodex.api.boundary.LanrodexApiPublic#categoryById}
 * {@link com.lanrodex.api.boundary.LanrodexApiPublic#categoriesByCountry}
 */
public class CategoriesApiScenario extends BaseApiScenario {

    private static final String TAG = "CATEGORY_API_SCENARIO";
    public static final String CATEGORY_BY_ID = "categoryById";
    public static final String CATEGORIES_BY_COUNTRY = "categoriesByCountry";
    public static final String CATEGORY_CHILDREN_BY_COUNTRY = "categoryChildrenByCountry";
    public static final String CATEGORY_PARENTS_BY_COUNTRY = "categoryParentsByCountry";
    private static Method METHOD_CATEGORY_BY_ID;
    private static Method METHOD_CATEGORY_BY_COUNTRY;
    private static Method METHOD_CATEGORY_CHILDREN_BY_COUNTRY;
    private static Method METHOD_CATEGORY_PARENTS_BY_COUNTRY;

    static {
        // Methods are looked up once per class load. A missing signature only prints a trace and
        // leaves the field null. Invoking it then fails inside processRequest, which reports code
        // 600.
        try {
            // Parameter types must match the LanrodexApiPublic declarations exactly, including
            // primitive int versus Integer.
            METHOD_CATEGORY_BY_ID = LanrodexApiPublic.class.getMethod(CATEGORY_BY_ID, int.class,
                    String.class);
            METHOD_CATEGORY_BY_COUNTRY = LanrodexApiPublic.class.getMethod(CATEGORIES_BY_COUNTRY,
                    String.class,
                    String.class);
            METHOD_CATEGORY_CHILDREN_BY_COUNTRY = LanrodexApiPublic.class.getMethod(
                    CATEGORY_CHILDREN_BY_COUNTRY, int.class, String.class, String.class);
            METHOD_CATEGORY_PARENTS_BY_COUNTRY = LanrodexApiPublic.class.getMethod(
                    CATEGORY_PARENTS_BY_COUNTRY, int.class, String.class, String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public CategoriesApiScenario(LanrodexApiPublic apiPublic, AuthRequest req) {
        super(req);
        mApiPublic = apiPublic;
        // This scope makes BaseApiScenario sign with key and secret only.
        scope = "API.Public|API.Internal";
    }

    @Override
    public void perform() {
        String signatures;
        if (mRequest instanceof CategoryByIdApiRequest) {
            updateUrl("/Public/Category/{CATEGORY_ID}", categoriesByIdUrlMap());
            signatures = super.setSigningStrategy();
            setupCall(new CategoryApiResponse(), METHOD_CATEGORY_BY_ID, new Object[]{
                    ((CategoryByIdApiRequest) mRequest).getCategoryId(), signatures
            }, new LanrodexCategory());
        } else if (mRequest instanceof CategoryByCountryApiRequest) {
            updateUrl("/Public/Category/{COUNTRY_CODE}/Top", categoriesByCountryUrlMap());
            signatures = super.setSigningStrategy();
            setupCall(new CategoryListApiResponse(), METHOD_CATEGORY_BY_COUNTRY, new Object[]{
                    ((CategoryByCountryApiRequest) mRequest).getCountryCode(), signatures
            }, new LanrodexCategoryList());
        } else if (mRequest instanceof CategoryByParentApiRequest) {
            // The parent request uses the Children path, with getCategoryId as PARENT_ID. Example:
            // country "GB" and id 7 give "/Public/Category/GB/Children/7".
            updateUrl("/Public/Category/{COUNTRY_CODE}/Children/{PARENT_ID}",
                    categoriesByParentIdUrlMap());
            signatures = super.setSigningStrategy();
            // The argument order is category id, country code, signature, matching the (int,
            // String, String) lookup.
            setupCall(new CategoryListApiResponse(), METHOD_CATEGORY_CHILDREN_BY_COUNTRY,
                    new Object[]{
                            ((CategoryByParentApiRequest) mRequest).getCategoryId(),
                            ((CategoryByParentApiRequest) mRequest).getCountryCode(), signatures
                    }, new LanrodexCategoryList());
        } else if (mRequest instanceof CategoryByChildrenApiRequest) {
            // The children request uses the Parents path, with getCategoryId filling CHILD_ID.
            updateUrl("/Public/Category/{COUNTRY_CODE}/Parents/{CHILD_ID}",
                    categoriesByChildrenIdUrlMap());
            signatures = super.setSigningStrategy();
            setupCall(new CategoryListApiResponse(), METHOD_CATEGORY_PARENTS_BY_COUNTRY,
                    new Object[]{
                            ((CategoryByChildrenApiRequest) mRequest).getCategoryId(),
                            ((CategoryByChildrenApiRequest) mRequest).getCountryCode(), signatures
                    }, new LanrodexCategoryList());
        }
        processRequest();
    }

    /**
     * A map with the replacements for the category , url signing string.
     *
     * @return map of strings which correseponds to the attribute name, and the corresponding value
     * to use.
     */
    private Map<String, String> categoriesByParentIdUrlMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("{COUNTRY_CODE}", ((CategoryByParentApiRequest) mRequest).getCountryCode());
        // The id is converted with String.valueOf because map values must be strings for
        // updateUrl.
        map.put("{PARENT_ID}",
                String.valueOf(((CategoryByParentApiRequest) mRequest).getCategoryId()));
        return map;
    }

    /**
     * A map with the replacements for the category , url signing string.
     *
     * @return map of strings which correseponds to the attribute name, and the corresponding value
     * to use.
     */
    private Map<String, String> categoriesByChildrenIdUrlMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("{COUNTRY_CODE}", ((CategoryByChildrenApiRequest) mRequest).getCountryCode());
        map.put("{CHILD_ID}",
                String.valueOf(((CategoryByChildrenApiRequest) mRequest).getCategoryId()));
        return map;
    }

    /**
     * A map with the replacements for the category , url signing string.
     *
     * @return map of strings which correseponds to the attribute name, and the corresponding value
     * to use.
     */
    private Map<String, String> categoriesByIdUrlMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("{CATEGORY_ID}", String.valueOf(((CategoryByIdApiRequest) mRequest).getCategoryId()));
        return map;
    }

    /**
     * A map with the replacements for the category by country code signing string.
     *
     * @return map of strings which correseponds to the attribute name, and the corresponding value
     * to use.
     */
    private Map<String, String> categoriesByCountryUrlMap() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("{COUNTRY_CODE}", ((CategoryByCountryApiRequest) mRequest).getCountryCode());
        return map;
    }
}
