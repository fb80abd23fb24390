package com.lanrodex.plugindb;

public final class R {

    public static final class string {
        public static final int self_service_status_group_fulfilled = 2131493052;
        public static final int self_service_status_group_in_transit = 2131493053;
        public static final int self_service_status_group_new = 2131493054;
        public static final int self_service_status_group_ship_tickets = 2131493055;
        public static final int self_service_status_group_unfulfilled = 2131493056;
    }

}
