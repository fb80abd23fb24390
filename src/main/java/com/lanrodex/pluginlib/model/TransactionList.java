package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * List {@link ListEntity} that holds a list of {@link Transaction}s.
 */
public class TransactionList extends ListEntity<Transaction> {

	/**
	 * Default constructor.
	 */
	public TransactionList() {
		super();
	}

	/**
	 * Constructor.
	 *
	 * @param list
	 */
	public TransactionList(List<Transaction> list) {
		super(list);
	}

	/**
	 * Sorts this list by transaction id, lowest first.
	 */
	public void sortById() {
		Collections.sort(mList, new Comparator<Transaction>() {
			public int compare(Transaction o1, Transaction o2) {
				return Integer.valueOf(o1.mTransactionId).compareTo(
						Integer.valueOf(o2.mTransactionId));
			}
		});
	}

	/**
	 * Joins each transaction's text with ", " in list order; an empty list prints "TransactionList()".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("TransactionList(");
		int elemCount = 0;
		for (Transaction transaction : mList) {
			if (elemCount > 0) {
				sb.append(", ");
			}
			sb.append(transaction.toString());
			elemCount++;
		}
		sb.append(")");

		return sb.toString();
	}
}
