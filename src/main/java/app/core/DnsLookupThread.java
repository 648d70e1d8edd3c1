/*
 * Resolves a host name to addresses on its own thread and stores the result through synchronized
 * accessors, so another thread can read getAddresses after start; it stays null until a lookup
 * succeeds. On failure it logs, then resolves every entry of ClientApi's server list instead.
 */
package app.core;

import java.net.InetAddress;
import java.net.UnknownHostException;

import app.log.Logger;

public class DnsLookupThread extends Thread
{
	public InetAddress[] addresses;
	public String hostname;
	
	public DnsLookupThread(String hostname)
	{
		this.hostname = hostname;
	}
	
	public synchronized InetAddress[] getAddresses()
	{
		return addresses;
	}

	public final synchronized void setAddresses(InetAddress[] addresses)
	{
		this.addresses = addresses;
	}

	@Override
	public void run()
	{
		try
		{
			InetAddress[] addresses;
			addresses = InetAddress.getAllByName(hostname);
			setAddresses(addresses);
		} 
		catch (UnknownHostException e)
		{
			Logger.error("DNSLookupThread", e.toString());

			// fall back to resolving the configured server list
			if(ClientApi.getServerList() != null){
				
				try
				{
					String[] servers = ClientApi.getServerList();
					InetAddress[] addresses = new InetAddress[servers.length];
					// One unresolvable entry throws out of the loop, so no partial array is ever
					// stored.
					for(int i = 0;i < servers.length;i++){
						addresses[i] = InetAddress.getByName(servers[i]);
					}
					setAddresses(addresses);
				} catch (UnknownHostException e1)
				{
					Logger.error("DNSLookupThread", e1.toString());
				}
			}
		}
	}
}
