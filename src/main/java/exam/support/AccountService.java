/*
 * Binder interface to a remote account service, covering accounts, auth tokens, scopes, sessions,
 * stored credentials, history and sign-out. Most calls take a ParcelableRecord, and a few take
 * plain strings, an EventRecord or a Bundle. Calls return their result directly and throw
 * RemoteException when the cross-process call fails. Two calls, fetchAccount and checkAccount, are
 * the exception: they return nothing and deliver their answers later through the
 * AccountServiceCallbacks passed in, so a caller must keep that callbacks object alive until it
 * hears back.
 */
package exam.support;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Because it extends IInterface, an implementation must also supply asBinder, the Binder that
 * carries these calls between processes.
 */
public interface AccountService extends IInterface {

   void cancel(ParcelableRecord record) throws RemoteException;

   String getAuthToken(ParcelableRecord record) throws RemoteException;

   List<AccountEntry> getAllAccounts(ParcelableRecord record, boolean flag) throws RemoteException;

   void signOut(ParcelableRecord record) throws RemoteException;

   /**
    * Unlike most calls here, this one is keyed by an EventRecord and a name rather than a
    * ParcelableRecord, and it returns raw bytes.
    */
   byte[] readSecret(EventRecord event, String name) throws RemoteException;

   void updateAccount(AccountEntry account, ParcelableRecord record) throws RemoteException;

   List<AccountEntry> queryAccounts(String first, String second, String third, boolean flag) throws RemoteException;

   List<ScopeEntry> listScopes(String first, String second, String third) throws RemoteException;

   void disconnect(ParcelableRecord record) throws RemoteException;

   void removeScope(ScopeEntry scope, ParcelableRecord record) throws RemoteException;

   SessionInfo getSession(ParcelableRecord record) throws RemoteException;

   void ping(ParcelableRecord record) throws RemoteException;

   void sendBundle(Bundle bundle, ParcelableRecord record) throws RemoteException;

   void resetData(ParcelableRecord record) throws RemoteException;

   void storeCredential(EventRecord event, String first, String second) throws RemoteException;

   void registerListener(EventRecord event, ParcelableRecord record) throws RemoteException;

   List<TimedLabelParcelable> fetchHistory(ParcelableRecord record, Bundle bundle) throws RemoteException;

   List<AccountEntry> listAccountsByFeature(String first, String second, boolean flag, ParcelableRecord record) throws RemoteException;

   List<ScopeEntry> getScopes(String first, String second, ParcelableRecord record) throws RemoteException;

   void notifyEvent(long time, String first, String second, String third) throws RemoteException;

   void refreshToken(ParcelableRecord record) throws RemoteException;

   void saveScope(ScopeEntry scope) throws RemoteException;

   void setEnabled(boolean enabled) throws RemoteException;

   /** The account of that name arrives later through {@code callbacks.zzb}. */
   void fetchAccount(AccountServiceCallbacks callbacks, String name) throws RemoteException;

   /** Whether the account checks out arrives later through {@code callbacks.zzc}. */
   void checkAccount(AccountServiceCallbacks callbacks, android.accounts.Account account) throws RemoteException;
}
