package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

import java.util.Iterator;
import java.util.List;

/**
 * A list of the user's roles
 */
public class UserRoleList extends ListEntity<String> {

    /**
     * Create a new instance of this class
     */
    public UserRoleList() {
        super();
    }

    /**
     * Create a new instance of this class and add an existing list of roles
     *
     * @param list the list of roles to add to this user
     */
    public UserRoleList(List<String> list) {
        super(list);
    }

    /**
     * Get a string representation of this list of roles
     *
     * @return A comma-delimited list of the user's roles
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserRoles"); //$NON-NLS-1$
        sb.append("("); //$NON-NLS-1$

        int count = 0;
        Iterator iterator = mList.iterator();
        while (iterator.hasNext()) {
            String role = (String) iterator.next();

            if (count > 0) {
                sb.append(", "); //$NON-NLS-1$
            }

            sb.append(role);

            count++;
        }

        sb.append(")"); //$NON-NLS-1$

        return sb.toString();
    }

}
