package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

/***
 * <p>Task-specific entity representing a list of CobrandMembership objects.</p>
 *
 * @see com.lanrodex.pluginlib.model.CobrandMembership
 * @see com.lanrodex.pluginlib.model.BaseModel
 * @see com.lanrodex.pluginlib.response.ListEntity
 */
public class CobrandMembershipList extends ListEntity<CobrandMembership> {

	/***
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Prints as "Category(a, b)" using each membership's own text; an empty list gives
		// "Category()".
		sb.append("Category(");
		int i = 0;
		for (final CobrandMembership it : mList) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(it.toString());
			i++;
		}
		sb.append(")");
		return sb.toString();
	}
}
