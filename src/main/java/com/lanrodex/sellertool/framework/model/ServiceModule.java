package com.lanrodex.sellertool.framework.model;

import com.lanrodex.sellertool.service.ConfirmTransactionService;
import com.lanrodex.sellertool.service.SyncService;

import dagger.Module;

/**
 * Lists the services that inject themselves through the application.
 */
@Module(
        injects = {
                ConfirmTransactionService.class,
                SyncService.class
        },
        library = true,
        complete = false
)
public class ServiceModule {
}
