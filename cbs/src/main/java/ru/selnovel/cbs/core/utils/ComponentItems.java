/*
 * Loads a list of ComponentItem pairs once, while the object is constructed. It runs queryText as
 * a callable statement over the connection obtained for componentName and takes the first two
 * string columns of each row. getItems afterwards returns that same mutable list on every call.
 * The load closes the result set, statement and connection in that order in a finally block, on
 * normal end, early return or error alike.
 */
package ru.selnovel.cbs.core.utils;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;

public class ComponentItems {

        private String componentName;
        private String queryText;

        /**
         * Created empty before loading starts, so a closed or row-less result leaves zero items
         * rather than null.
         */
        private List<ComponentItem> componentItemList;

        public ComponentItems(String componentName, String queryText) {
            this.componentName = componentName;
            this.queryText = queryText;
            componentItemList = new ArrayList<>();

            // Runs during construction. SQL or naming failures raise an application error, so a
            // failed load is not taken for an empty one.
            fillComponentItemList();
        }

        public List<ComponentItem> getItems() {
            return componentItemList;
        }

        private void fillComponentItemList() {
            try {
                // Obtained before the inner try, so if this call throws there is nothing opened
                // yet for the finally block to close.
                Connection connection = CommonUtils.getConnection(componentName);
                CallableStatement queryStatement = null;
                ResultSet resultSet = null;
                try {
                    queryStatement = connection.prepareCall(queryText);
                    resultSet = queryStatement.executeQuery();

                    // A result set that is already closed has no rows to read, so the method
                    // returns with the list still empty; the finally block still closes
                    // everything.
                    if (resultSet.isClosed()) {
                        return;
                    }

                    while (resultSet.next()) {
                        // Column 1 and column 2 go to the ComponentItem constructor in that order;
                        // any further columns are ignored, and SQL NULLs arrive as null strings.
                        componentItemList.add(
                                new ComponentItem(
                                        resultSet.getString(1),
                                        resultSet.getString(2)));
                    }

                } finally {
                    if (resultSet != null) {
                        resultSet.close();
                    }
                    if (queryStatement != null) {
                        queryStatement.close();
                    }
                    if (connection != null) {
                        connection.close();
                    }
                }
            } catch (SQLException e) {
                // Both catch branches hand the exception to the same handler, so SQL and naming
                // failures are reported alike.
                CommonUtils.raiseApplicationError(e);
            } catch (NamingException e) {
                CommonUtils.raiseApplicationError(e);
            }
        }
}
