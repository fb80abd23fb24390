/*
 * Holds a section, a row and a seat range as strings, and its getters turn null into "". Changing
 * the section to a different value clears the row. setSeats parses "from - to" text, treats a
 * single seat as both ends of the range, and returns the rejoined text from getSeats.
 */
package com.lanrodex.pluginlib.form.networklisting;

public class SeatingModel {

    protected String mSection;
    protected String mRow;
    protected String mSeatFrom;
    protected String mSeatTo;

    public SeatingModel() {
        mSection = "";
        mRow = "";
        mSeatFrom = "";
        mSeatTo = "";
    }

    public String getSection() {
        return (mSection == null) ? "" : mSection;
    }

    public void setSection(String section) {
        if (mSection == null) {
            mSection = "";
        }

        // Setting the section to the same value keeps the row. Any other value, including null,
        // replaces the section and resets the row to "".
        if (!mSection.equals(section)) {
            mSection = section;
            setRow("");
        }
    }

    public String getRow() {
        return (mRow == null) ? "" : mRow;
    }

    /**
     * In every case mRow ends up equal to row. For example, if both are null, mRow first becomes
     * "", then "".equals(null) is false, so mRow is set back to null.
     */
    public void setRow(String row) {
        if (mRow == null) {
            mRow = (row == null) ? "" : row;
        }

        if (!mRow.equals(row)) {
            mRow = row;
        }
    }

    public String getSeats() {
        StringBuilder seats = new StringBuilder();

        // Only non-empty ends are joined with " - ". From "3" and to "8" give "3 - 8", only to "8"
        // gives "8", and two empty ends give "".
        if (mSeatFrom != null && mSeatFrom.length() > 0) {
            seats.append(mSeatFrom);
        }

        if (mSeatTo != null && mSeatTo.length() > 0) {
            String prefix = (seats.length() > 0) ? " - " : "";
            seats.append(prefix).append(mSeatTo);
        }

        return seats.toString();
    }

    public String setSeats(String seats) {
        // "3 - 8" sets from "3" and to "8", while "5" sets both ends, so the result reads "5 - 5".
        // Only the first two tokens are used. Null or "" leaves the seats unchanged and returns
        // the current text.
        if (seats != null && seats.contains(" - ")) {
            final String[] seatsToken = seats.split(" - ");

            if (seatsToken.length > 0) {
                setSeatFrom(seatsToken[0]);
            }

            if (seatsToken.length > 1) {
                setSeatTo(seatsToken[1]);
            }
        } else if (seats != null && seats.length() > 0) {
            setSeatFrom(seats);
            setSeatTo(seats);
        }

        return getSeats();
    }

    public String getSeatFrom() { return (mSeatFrom == null) ? "" : mSeatFrom; }

    public void setSeatFrom(String seatFrom) { mSeatFrom = seatFrom; }

    public String getSeatTo() { return (mSeatTo == null) ? "" : mSeatTo; }

    public void setSeatTo(String seatTo) { mSeatTo = seatTo; }
}
