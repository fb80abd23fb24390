package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

/***
 * <p>Task-specific entity representing a list of CobrandTicket objects.</p>
 *
 * @see com.lanrodex.pluginlib.model.CobrandTicket
 * @see com.lanrodex.pluginlib.model.BaseModel
 * @see com.lanrodex.pluginlib.response.ListEntity
 */
public class CobrandTicketList extends ListEntity<CobrandTicket> {

	/***
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Prints as "Category(a, b)" using each ticket's own text; an empty list gives
		// "Category()".
		sb.append("Category(");
		int i = 0;
		for (final CobrandTicket it : mList) {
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
