/*
 * Prepares and runs SQL for stored files and their versions. buildPreparedStatements must run
 * before addVersion or any statement field is used, because the constructor only keeps the
 * statements source and every statement field stays null until then. Version bytes are encrypted
 * with AES by the database's encrypt function when written. selectVersions reads them back through
 * decrypt, and rows whose crypt column is null are returned unchanged.
 */
package ro.ixsanix.utils.documente;

import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import unnamed.alq;
import unnamed.alr;
import unnamed.zA;

public class DocumenteDao implements alr {

	private PreparedStatement insertVersion;
	public PreparedStatement selectVersions;
	public PreparedStatement updateFile;
	public PreparedStatement insertFile;
	public PreparedStatement deleteFile;
	public PreparedStatement selectFilesByName;

	private alq statements;

	public DocumenteDao(alq statements) {
		this.statements = statements;
	}

	@Override
	public void buildPreparedStatements() {
		selectFilesByName = statements.a("select * from files inner join file_versions on files.id=file_versions.id_file where filename = ? order by file_versions.date_add desc");
		insertFile = statements.a("insert into files(title, filename) values (?,?)");
		updateFile = statements.a("update files set title = ?, filename = ? where id = ?");
		deleteFile = statements.a("delete from files where id = ?");
		insertVersion = statements
				.a("insert into file_versions(id_file, autor, comentarii, bytes, date_add, crypt) values (?, ?, ?, "
						+ cryptExpr + ", current_timestamp,'C')");
		selectVersions = statements
				.a("select filename,  (case WHEN (crypt is null) THEN bytes ELSE decrypt(bytes, '"+zA.a_29+"','aes') END) as decrypted_bytes from file_versions inner join files on file_versions.id_file = files.id where id_file = ? order by date_add desc");
	}

	/**
	 * This static field is set when the class loads, so it is already built when
	 * buildPreparedStatements joins it into insertVersion. The byte placeholder sits inside
	 * encrypt, which makes it the fourth parameter.
	 */
	private static String cryptExpr = " encrypt( ? , '" + zA.a_29 + "', 'aes') ";

	/**
	 * The four placeholders are bound in order, and len tells setBinaryStream how many bytes to
	 * read from the stream. The date and the 'C' crypt flag come from the SQL itself.
	 */
	public final void addVersion(int id_file, String autor,
			String comentarii, InputStream bytes, int len) throws SQLException {
		insertVersion.setInt(1, id_file);
		insertVersion.setString(2, autor);
		insertVersion.setString(3, comentarii);
		insertVersion.setBinaryStream(4, bytes, len);
		insertVersion.execute();
	}
}
